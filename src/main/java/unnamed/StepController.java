package unnamed;

/**
 * Step interpolator of the Dormand-Prince 8(5,3) integrator: cubic Hermite interpolation between the
 * start and end states and derivatives of the step. The start state is kept when a step begins; before
 * it is known (the first step) the derivative is taken as linear over the step instead.
 */
public class StepController extends RungeKuttaStepInterpolator {
    private static final long serialVersionUID = 1L;

    private double[] start;

    private int shifts;

    public StepController() {
    }

    public StepController(StepController other) {
        super(other);
        start = other.start == null ? null : other.start.clone();
        shifts = other.shifts;
    }

    @Override
    public Distribution2 copy() {
        return new StepController(this);
    }

    @Override
    public void reinitialize(Samples integrator, double[] y, double[][] yDotK, boolean forward) {
        super.reinitialize(integrator, y, yDotK, forward);
        start = new double[y.length];
        shifts = 0;
    }

    @Override
    public void shift() {
        super.shift();
        if (shifts++ > 0) {
            System.arraycopy(xValues, 0, start, 0, xValues.length);
        }
    }

    @Override
    protected void copyArrays(double theta, double oneMinusThetaH) {
        double[] f0 = yDotK[0];
        double[] f1 = yDotK[yDotK.length - 1];
        double t2 = theta * theta;
        double t3 = t2 * theta;
        for (int i = 0; i < xValues.length; i++) {
            if (shifts > 1 && h != 0) {
                xTarget[i] = (2 * t3 - 3 * t2 + 1) * start[i] + (t3 - 2 * t2 + theta) * h * f0[i]
                        + (3 * t2 - 2 * t3) * xValues[i] + (t3 - t2) * h * f1[i];
                yTarget[i] = (6 * t2 - 6 * theta) * (start[i] - xValues[i]) / h + (3 * t2 - 4 * theta + 1) * f0[i]
                        + (3 * t2 - 2 * theta) * f1[i];
            } else {
                double eta = 1 - theta;
                xTarget[i] = xValues[i] - h * (f0[i] * eta * eta / 2 + f1[i] * (1 - t2) / 2);
                yTarget[i] = eta * f0[i] + theta * f1[i];
            }
        }
    }
}
