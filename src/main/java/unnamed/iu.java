/*
 * On each copyArrays call, binds its own protected fields to the parent's arrays and step size,
 * and then runs the subclass's interpolate.
 */
package unnamed;

/**
 * Runge-Kutta step interpolator whose subclass computes in {@link #interpolate}, from currentState (the
 * end-of-step state), derivatives (the stage derivatives) and stepSize, into interpolatedState and
 * interpolatedDerivatives.
 */
public abstract class iu extends RungeKuttaStepInterpolator {
    private static final long serialVersionUID = 1L;

    protected double[] currentState, interpolatedState, interpolatedDerivatives;

    protected double[][] derivatives;

    protected double stepSize;

    protected iu() {
    }

    /**
     * The copy constructor sets none of these fields; copyArrays binds them again before each
     * interpolation.
     */
    protected iu(iu other) {
        super(other);
    }

    /** Computes the interpolated state and derivatives. */
    public abstract void interpolate(double theta, double oneMinusThetaH) throws IntegratorException;

    @Override
    protected void copyArrays(double theta, double oneMinusThetaH) throws IntegratorException {
        // These assignments share the arrays rather than copy them, so interpolate writes its
        // results straight into xTarget and yTarget. They must come before interpolate runs, and
        // the fields stay null until the first call.
        currentState = xValues;
        interpolatedState = xTarget;
        interpolatedDerivatives = yTarget;
        derivatives = yDotK;
        stepSize = h;
        interpolate(theta, oneMinusThetaH);
    }
}
