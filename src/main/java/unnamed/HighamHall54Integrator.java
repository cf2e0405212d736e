/*
 * Adaptive embedded Runge-Kutta integrator of order 5, built from fixed static tables handed to
 * the base stepper, with a quintic stepper for output between steps. Its own code computes the
 * scaled error norm that the base class uses to judge each step.
 */
package unnamed;

public class HighamHall54Integrator extends AdaptiveRungeKuttaStepper {
    private static final double[] errorCoefficients;
    private static final String NAME = "Higham-Hall 5(4)";
    private static final double[] errorWeights;
    /**
     * Lower-triangular table in which row i holds i+1 coefficients and each row sums to the
     * matching node, e.g. 0.182 - 0.27 + 0.624 + 0.064 = 0.6.
     */
    private static final double[][] rungeKuttaMatrix;
    private static final double[] nodes;

    public HighamHall54Integrator(double minStep, double maxStep, double absoluteTolerance, double relativeTolerance) {
        super(NAME, false, nodes, rungeKuttaMatrix, errorCoefficients, new QuinticStepper(), minStep, maxStep, absoluteTolerance, relativeTolerance);
    }

    public HighamHall54Integrator(double minStep, double maxStep, double[] absoluteTolerance, double[] relativeTolerance) {
        super(NAME, false, nodes, rungeKuttaMatrix, errorCoefficients, new QuinticStepper(), minStep, maxStep, absoluteTolerance, relativeTolerance);
    }

    @Override
    public double computeErrorNorm(double[][] yDotK, double[] y0, double[] y1, double h) {
        double error = 0.0d;
        for (int j = 0; j < this.dimension; j++) {
            double errSum = errorWeights[0] * yDotK[0][j];
            // Reads seven stages, so yDotK needs at least seven rows.
            for (int i = 1; i < errorWeights.length; i++) {
                errSum += errorWeights[i] * yDotK[i][j];
            }
            double yScale = MathFunctions.max(MathFunctions.abs(y0[j]), MathFunctions.abs(y1[j]));
            // A null lowerBounds applies the scalar pair to every component; otherwise both arrays
            // are indexed per component.
            double tol = this.lowerBounds == null ? this.initialScale + (this.initialOffset * yScale) : this.lowerBounds[j] + (this.upperBounds[j] * yScale);
            double ratio = (h * errSum) / tol;
            error += ratio * ratio;
        }
        return MathFunctions.sqrt(error / ((double) this.dimension));
    }

    @Override
    public int getOrder() {
        return 5;
    }

    static {
        double[][] matrix;
        double[] row = new double[6];
        row[0] = 0.2222222222222222d;
        row[1] = 0.3333333333333333d;
        row[2] = 0.5d;
        row[3] = 0.6d;
        row[4] = 1.0d;
        row[5] = 1.0d;
        nodes = row;
        matrix = new double[6][];
        row = new double[1];
        row[0] = 0.2222222222222222d;
        matrix[0] = row;
        row = new double[2];
        row[0] = 0.08333333333333333d;
        row[1] = 0.25d;
        matrix[1] = row;
        row = new double[3];
        row[0] = 0.125d;
        row[2] = 0.375d;
        matrix[2] = row;
        row = new double[4];
        row[0] = 0.182d;
        row[1] = -0.27d;
        row[2] = 0.624d;
        row[3] = 0.064d;
        matrix[3] = row;
        row = new double[5];
        row[0] = -0.55d;
        row[1] = 1.35d;
        row[2] = 2.4d;
        row[3] = -7.2d;
        row[4] = 5.0d;
        matrix[4] = row;
        row = new double[6];
        row[0] = 0.08333333333333333d;
        row[2] = 0.84375d;
        row[3] = -1.3333333333333333d;
        row[4] = 1.3020833333333333d;
        row[5] = 0.10416666666666667d;
        // The last row equals the first six error coefficients, and those coefficients sum to 1.
        matrix[5] = row;
        rungeKuttaMatrix = matrix;
        errorCoefficients = new double[]{0.08333333333333333d, 0.0d, 0.84375d, -1.3333333333333333d, 1.3020833333333333d, 0.10416666666666667d, 0.0d};
        // These weights sum to zero, so identical derivatives in every stage give zero error.
        errorWeights = new double[]{-0.05d, 0.0d, 0.50625d, -1.2d, 0.78125d, 0.0625d, -0.1d};
    }
}
