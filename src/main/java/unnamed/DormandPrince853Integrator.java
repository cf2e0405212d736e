/*
 * Supplies a fixed twelve-stage Runge-Kutta tableau (stage times, stage weights and final weights)
 * to the AdaptiveRungeKuttaStepper superclass, together with the error norm used to judge each
 * step. Both constructors pass the step bounds and tolerances straight through with the shared
 * tableau arrays and a new StepController. computeErrorNorm forms two weighted sums over the stage
 * rows for each component, divides each by that component's tolerance, and combines the two sums
 * of squares into one scalar. The class declares only static final fields, so any per-integration
 * state is held by the superclass.
 */
package unnamed;

public class DormandPrince853Integrator extends AdaptiveRungeKuttaStepper {

  /**
   * Coefficients of the error estimators.
   */
  private static final double err3Coef8 = -0.42268232132379197;
  private static final double err5Coef6 = -0.49575894965725020;
  private static final double err3Coef10 =  0.20136540080403034;
  private static final double err5Coef0 =  0.01312004499419488;

  /**
   * errCoef1 is used only in errSum3, while errCoef5 to errCoef9 are used only in errSum5, each
   * weighting a different stage row from the one its number suggests.
   */
  private static final double errCoef1 = -0.18980075407240762;
  private static final double errCoef5 = -1.2251564463762044;
  private static final double errCoef6 = 0.3341791187130175;
  private static final double errCoef7 = 1.6643771824549864;
  private static final double errCoef8 = -0.022355307863886294;
  private static final double errCoef9 = 0.08192320648511571;

  /**
   * Main weights for computing the next state from the initial states and the stages.
   */
  private static final double bCoef6 = 4.450312892752409;
  /**
   * bCoef6 to bCoef8 are used twice: as entries 5 to 7 of butcherB and as the weights of stage
   * rows 5 to 7 in errSum3. butcherA's last row repeats the same values as literals, so changing a
   * constant here leaves that row unchanged.
   */
  private static final double bCoef7 = 1.8915178993145003;
  private static final double bCoef8 =-5.801203960010585;

  /**
   * Time steps of the stages.
   */
  private static final double[] butcherC = {(12.0 - 2.0 * FastMath.sqrt(6.0)) / 135.0, (6.0 - FastMath.sqrt(6.0)) / 45.0,
          (6.0 - FastMath.sqrt(6.0)) / 30.0, (6.0 + FastMath.sqrt(6.0)) / 30.0, 0.3333333333333333, 0.25, 0.3076923076923077,
          0.6512820512820513, 0.6, 0.8571428571428571, 1.0, 1.0};

  /**
   * Internal weights for stage computing.
   */
  private static final double[][] butcherA = { {          (12.0 - 2.0 * FastMath.sqrt(6.0)) / 135.0},
          {          (6.0 - FastMath.sqrt(6.0)) / 180.0,        (6.0 - FastMath.sqrt(6.0)) / 60.0},
          {         (6.0 - FastMath.sqrt(6.0)) / 120.0,                       0.0,                 (6.0 - FastMath.sqrt(6.0)) / 40.0},
          { (462.0 + 107.0 * FastMath.sqrt(6.0)) / 3000.0,  0.0, (-402.0 - 197.0 * FastMath.sqrt(6.0)) / 1000.0, (168.0 + 73.0 * FastMath.sqrt(6.0)) / 375.0},
          {                         1.0/27.0,                             0.0,                              0.0,              (16.0 + FastMath.sqrt(6.0)) / 108.0,      (16.0 - FastMath.sqrt(6.0)) / 108.0},
          {                    19.0/512.0,                                 0.0,                               0.0,                (118.0 + 23.0 * FastMath.sqrt(6.0)) / 1024.0,    (118.0 - 23.0 * FastMath.sqrt(6.0)) / 1024.0,               -9.0 / 512.0},
          {                 0.03709200011850479,                              0.0,                               0.0,             (51544.0 + 4784.0 * FastMath.sqrt(6.0)) / 371293.0,   (51544.0 - 4784.0 * FastMath.sqrt(6.0)) / 371293.0,              -0.015319437748624402,      0.008273789163814023},
          { 0.6241109587160757,                       0.0,           0.0,    (-1324889724104.0 - 318801444819.0 * FastMath.sqrt(6.0)) / 626556937500.0,    (-1324889724104.0 + 318801444819.0 * FastMath.sqrt(6.0)) / 626556937500.0,                   27.59209969944671,      20.154067550477894,      -43.48988418106996},
          {0.47766253643826434,                              0,                               0,   (-4521408.0 - 1137963.0 * FastMath.sqrt(6.0)) / 2937500.0,     (-4521408.0 + 1137963.0 * FastMath.sqrt(6.0)) / 2937500.0,                    21.230051448181193,      15.279233632882423,      -33.28821096898486,  -0.020331201708508627},
          { -0.9371424300859873,                              0,                               0,      (354216.0 + 94326.0 * FastMath.sqrt(6.0)) / 112847.0,        (354216.0 - 94326.0 * FastMath.sqrt(6.0)) / 112847.0,                 -8.149787010746927,     -18.52006565999696,      22.739487099350505,    2.4936055526796523,  -3.0467644718982196},
          {  2.2733101475165380,                              0,                               0,  (-3457480.0 - 960905.0 * FastMath.sqrt(6.0)) / 551636.0,     (-3457480.0 + 960905.0 * FastMath.sqrt(6.0)) / 551636.0,                -17.95893186311880,      27.94888452941996,    -2.8589982771350235,    -8.87285693353063,  12.360567175794303, 0.6433927460157636},
          { 0.054293734116568765,                              0,                              0,      0.0,                     0.0,                              4.450312892752409,                  1.8915178993145003,      -5.801203960010585,   0.3111643669578199, -0.1521609496625161,  0.20136540080403034, 0.04471061572777259}
  };

  /**
   * These join err3Coef10 and err5Coef0 in computeErrorNorm. All of them are compile-time
   * constants, so declaring them after the tableau does not change their values.
   */
  private static final double err3Coef11 =   0.022651792198360825;
  private static final double err5Coef8 =  -0.350328848749973660;
  private static final double err3Coef9 =  -0.152160949662516100;

  /**
   * Entries 0 to 11 repeat butcherA's last row, so stages 1 to 4 have zero final weight. The array
   * has thirteen entries and the last one is zero.
   */
  private static final double[] butcherB = { 0.054293734116568765, 0.0, 0, 0, 0, bCoef6, bCoef7, bCoef8, 0.3111643669578199, -0.1521609496625161,  0.20136540080403034, 0.04471061572777259, 0.0};

  /**
   * Both constructors pass this label to the superclass.
   */
  private static final String NAME = "Dormand-Prince 8 (5, 3)";

  /**
   * Simple constructor.
   * Build a Dormand-Prince 8 (5, 3) integrator with the given step bounds and tolerances.
   * @param minStep minimal step
   * @param maxStep maximal step
   * @param dP89AbsErrorTol allowed absolute error
   * @param relError allowed relative error
   */
  public DormandPrince853Integrator(final double minStep, final double maxStep,
                                    final double dP89AbsErrorTol, final double relError) {

    // Scalar tolerances apply to every component. Each instance gets its own StepController, while
    // the tableau arrays are shared by all instances.
    super(NAME, true, butcherC, butcherA, butcherB, new StepController(), minStep, maxStep,
            dP89AbsErrorTol, relError);
  }

  /**
   * Simple constructor.
   * Build a Dormand-Prince 8 (5, 3) integrator with the given step bounds and per-component tolerances.
   * @param minStep minimal step
   * @param maxStep maximal step
   * @param dP89AbsErrorTol allowed absolute error
   * @param relError allowed relative error
   */
  public DormandPrince853Integrator(final double minStep, final double maxStep,
                                    final double[] dP89AbsErrorTol, final double[] relError) {

    // Per-component tolerance arrays. computeErrorNorm reads lowerBounds[y] and upperBounds[y]
    // when lowerBounds is non-null, so any such arrays need at least dimension entries.
    super(NAME, true, butcherC, butcherA, butcherB, new StepController(), minStep, maxStep,
            dP89AbsErrorTol, relError);
  }

  /** {@inheritDoc} */
  @Override
  public int getOrder() {
    // Reported order of the method; the step controller and the error norm are configured
    // separately.
    return 8;
  }

  /** {@inheritDoc} */
  @Override
  public double computeErrorNorm(final double[][] yStateVector, final double[] y0, final double[] y1,
                                 final double implicitError) {
    // Running sums of squared, tolerance-scaled errors for the two estimators.
    double error5 = 0;
    double error3 = 0;

    // dimension, lowerBounds, upperBounds, initialScale and initialOffset are inherited fields.
    // yStateVector must have at least twelve rows, and y0 and y1 need at least dimension entries.
    for (int y = 0; y < this.dimension; ++y) {
      // Uses stage rows 0 and 5 to 11 only; rows 1 to 4 carry no weight in either estimator.
      final double errSum5 = err5Coef0 * yStateVector[0][y] + errCoef5 * yStateVector[5][y] + err5Coef6 * yStateVector[6][y] + errCoef7 * yStateVector[7][y] + err5Coef8 * yStateVector[8][y] + errCoef6 * yStateVector[9][y] + errCoef9 * yStateVector[10][y] + errCoef8 * yStateVector[11][y];
      final double errSum3 = errCoef1 * yStateVector[0][y] + bCoef6 * yStateVector[5][y] + bCoef7 * yStateVector[6][y] + bCoef8 * yStateVector[7][y] + err3Coef8 * yStateVector[8][y] + err3Coef9 * yStateVector[9][y] + err3Coef10 * yStateVector[10][y] + err3Coef11 * yStateVector[11][y];

      // Tolerance scales with the larger magnitude of the component at the start and end of the
      // step. For example, y0 = 2 and y1 = -3 give yScale = 3.
      final double yScale = FastMath.max(FastMath.abs(y0[y]), FastMath.abs(y1[y]));

      final double tolerance;
      // With initialScale 1e-6 and initialOffset 1e-3, that yScale gives a tolerance of 1e-6 +
      // 3e-3 = 0.003001. A zero tolerance makes the ratios infinite or NaN.
      if (lowerBounds == null) {
        tolerance = initialScale + initialOffset * yScale;
      } else {
        tolerance = lowerBounds[y] + upperBounds[y] * yScale;
      }

      // An errSum5 of 0.0003 gives a ratio of about 0.09997, which adds about 0.009994 to error5.
      final double ratio5  = errSum5 / tolerance;
      error5 += ratio5 * ratio5;

      final double ratio3  = errSum3 / tolerance;
      error3 += ratio3 * ratio3;

    }
    // The second estimator enters with a weight of 0.01. For example, error5 = 4 and error3 = 100
    // give error = 5.
    double error = error5 + 0.01 * error3;

    // error is zero only when every ratio is zero. Replacing it with 1 keeps the denominator
    // nonzero, and the result is then 0 because error5 is 0.
    if (error <= 0.0) {
      error = 1.0;
    }

    // Continuing the example with dimension 2: sqrt(2 * 5) ≈ 3.162, so the result is about 4 /
    // 3.162 ≈ 1.265 times |implicitError|. With dimension zero the loop never runs and the result
    // is 0 / 0, which is NaN.
    return FastMath.abs(implicitError) * error5 / FastMath.sqrt(dimension * error);
  }

}
