/*
 * Evaluates a dense-output polynomial inside a finished step, working back from the end state
 * xValues: the state at theta is xValues minus h times each stage weight's remaining growth from
 * theta to 1, times that stage's derivative. The three extra stages are built lazily on the first
 * copyArrays of a step, cached in extra, and dropped by reinitialize and shift, so each step
 * computes them once.
 */
package unnamed;

/**
 * Step interpolator of the Dormand-Prince 8(5,3) integrator: a continuous extension of order 7, with continuous
 * first derivative, from the state at the end of the step, the stage derivatives of the step and three more
 * stages at 0.1, 0.2 and 7/9 of the step, which are computed when the step is first interpolated. The coefficients
 * solve the order conditions up to order 7; the three stages take the values of an extension of order 6 of the
 * step's own stages.
 */
public class StepController extends RungeKuttaStepInterpolator {
    private static final long serialVersionUID = 1L;

    /** The stages of the step that the extension uses: the first and the sixth to the thirteenth (the end's). */
    private static final int[] STAGES = {0, 5, 6, 7, 8, 9, 10, 11, 12};

    /** The times of the three more stages within the step. */
    private static final double[] C = {0.1, 0.2, 7.0 / 9.0};

    /** Coefficients of the three more stages, over the first and the sixth to the thirteenth stages. */
    private static final double[][] A = {
        {0.05650056864227232, -0.09042898163099194, 0.22559056022527435, -0.13235555414315125, -0.13368182423860245, 0.16654349866159704, 0.008561834823060072, 0.007567897660543376, -0.00829800000000151},
        {0.06727182761914409, -0.10018129779796077, 0.5313651850477854, -0.37116355380150445, -0.2435567875628265, 0.3012391656099414, 0.016717091808414533, 0.0157448135214516, -0.017436444444445302},
        {0.055307110354428216, 3.204205116410528, 1.601778973607927, -4.358656780302563, -0.031949454094606464, 0.256041813645324, 0.0615075783713468, -0.01264894232312649, 0.002192362108519087},
    };

    /**
     * Weight of each stage (the first, the sixth to the thirteenth, the three more) at theta: the sum of
     * W[i][m] theta^(m + 2), plus theta for the first stage.
     */
    private static final double[][] W = {
        {-10.266057073807238, 48.16185096924239, -114.93304875310879, 147.46446876310554, -97.06685363600208, 25.693933464686754},
        {13.917653628395161, -154.7878726183122, 522.9219087371356, -456.2591879446481, -75.53193774157072, 154.18974883175267},
        {2.605603751117176, -21.622822370006638, 2.535181963027306, 292.2541747905153, -505.4099994504703, 231.52937921513168},
        {-15.018944219004295, 160.0944770241348, -474.30718230105794, 135.96036854495142, 545.1091950916792, -357.6391181007138},
        {3.050527683201794, -38.54396729021103, 174.4714000844035, -337.05134700784066, 291.7898750760107, -93.40532417860649},
        {-1.32787443255997, 16.66177042727068, -74.44027812822563, 140.75210013480023, -119.25620207884405, 37.45832312789623},
        {2.8445336326713946, -36.55829548976307, 170.69007169091077, -345.97484854716544, 313.29955362292213, -104.09964950877173},
        {0.7657106259456737, -9.906995535491065, 46.802991918306745, -96.51986946589717, 88.74316649920442, -29.840293426340825},
        {-1.0889903364429752, 14.097013042161382, -66.68230591224754, 137.9629906334105, -127.82216401650903, 43.53345658962766},
        {18.14850552115491, -127.63310949667554, 357.341951632211, -500.7031508305243, 349.1703571453431, -96.32455397150919},
        {-9.194632393075446, 93.3567459400695, -282.62726190511603, 361.14007726136435, -201.8521906022814, 39.17726169903903},
        {-4.436036387596185, 56.681205397580804, -261.773429026239, 520.9742236679283, -461.17279990948197, 149.72683625780803},
    };

    /** The three more stage derivatives, or null until the step is first interpolated. */
    private double[][] extra;

    public StepController() {
    }

    /**
     * Copies the integrator reference and deep-copies the cached stages, so the copy can
     * interpolate without recomputing them.
     */
    public StepController(StepController other) {
        super(other);
        integrator = other.integrator;
        if (other.extra != null) {
            extra = new double[C.length][];
            for (int k = 0; k < C.length; k++) {
                extra[k] = other.extra[k].clone();
            }
        }
    }

    @Override
    public StepInterpolator copy() {
        return new StepController(this);
    }

    @Override
    public void reinitialize(Samples integrator, double[] y, double[][] yDotK, boolean forward) {
        super.reinitialize(integrator, y, yDotK, forward);
        // A new step makes the cached stages invalid; keeping them would mix the previous step's
        // derivatives into this one.
        extra = null;
    }

    @Override
    public void shift() {
        super.shift();
        extra = null;
    }

    /** The derivative of stage i of the extension (the three more after the thirteen of the step). */
    private double[] stage(int i) {
        // Indices 0 to 8 map through STAGES into yDotK; 9 to 11 read the cached stages, so extra
        // must be built first.
        return i < STAGES.length ? yDotK[STAGES[i]] : extra[i - STAGES.length];
    }

    /** Writes into y the state at theta, from the end of the step back: y1 - h sum (b_i(1) - b_i(theta)) k_i. */
    private void state(double theta, int stages, double[] y) {
        for (int j = 0; j < y.length; j++) {
            // The first stage carries the extra theta term, so its remaining weight starts at 1 -
            // theta.
            double sum = (1 - theta) * stage(0)[j];
            for (int i = 0; i < stages; i++) {
                // p starts at theta squared, so W[i][m] is scaled by 1 - theta^(m + 2); at theta
                // 0.5 the first two factors are 0.75 and 0.875.
                double p = theta * theta;
                for (double w : W[i]) {
                    sum += w * (1 - p) * stage(i)[j];
                    p *= theta;
                }
            }
            // At theta 1 every factor is 0, so y equals xValues exactly; at theta 0 y is the
            // step's start state.
            y[j] = xValues[j] - h * sum;
        }
    }

    @Override
    protected void copyArrays(double theta, double oneMinusThetaH) throws IntegratorException {
        if (extra == null) {
            double[][] more = new double[C.length][xValues.length];
            double[] y0 = new double[xValues.length];
            // Passing STAGES.length keeps state on the nine step stages, since extra is still null
            // here.
            state(0, STAGES.length, y0);
            for (int k = 0; k < C.length; k++) {
                double[] y = new double[xValues.length];
                for (int j = 0; j < y.length; j++) {
                    double sum = 0;
                    for (int i = 0; i < STAGES.length; i++) {
                        sum += A[k][i] * stage(i)[j];
                    }
                    // Each extra stage's state is y0 plus h times the A-weighted step stages.
                    y[j] = y0[j] + h * sum;
                }
                // The derivative is taken at getMean() + C[k] * h, so the second extra stage is at
                // getMean() plus 0.2 h.
                integrator.computeDerivatives(getMean() + C[k] * h, y, more[k]);
            }
            // Stored only after all three stages succeed, so if computeDerivatives throws, the
            // next call starts over and never reads partial stages.
            extra = more;
        }
        // All twelve stages now exist, so the full W table is used.
        state(theta, W.length, xTarget);
        for (int j = 0; j < yTarget.length; j++) {
            // The derivative is the theta-derivative of the weights, with no h factor; the first
            // stage's extra theta term contributes 1.
            double sum = stage(0)[j];
            for (int i = 0; i < W.length; i++) {
                double p = theta;
                for (int m = 0; m < W[i].length; m++) {
                    // The derivative of theta^(m + 2) is (m + 2) theta^(m + 1), hence p starts at
                    // theta; at theta 0 only the first stage's derivative remains.
                    sum += (m + 2) * W[i][m] * p * stage(i)[j];
                    p *= theta;
                }
            }
            yTarget[j] = sum;
        }
    }
}
