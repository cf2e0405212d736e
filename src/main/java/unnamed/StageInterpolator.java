/*
 * Adapts the Runge-Kutta interpolator for subclasses: copyArrays points the four protected aliases
 * at the base arrays before each advance, so the subclass works on those arrays directly.
 * storeTime and reinitialize are routed through setStepSize and init, which each reach the base
 * method once.
 */
package unnamed;

/**
 * Runge-Kutta step interpolator whose subclass computes in {@link #advance}, from previousState (the
 * end-of-step state) and derivatives (the stage derivatives), into interpolatedState and interpolatedDerivative.
 */
public abstract class StageInterpolator extends RungeKuttaStepInterpolator {
    private static final long serialVersionUID = 1L;

    protected double[] interpolatedState, previousState, interpolatedDerivative;

    protected double[][] derivatives;

    protected StageInterpolator() {
    }

    /**
     * The aliases are not copied; the next copyArrays call rebinds them.
     */
    protected StageInterpolator(StageInterpolator other) {
        super(other);
    }

    /** @return a copy of this interpolator */
    public abstract StepInterpolator doCopy();

    /** Computes the interpolated state and derivatives. */
    public abstract void advance(double theta, double oneMinusThetaH) throws IntegratorException;

    @Override
    public StepInterpolator copy() {
        return doCopy();
    }

    @Override
    protected void copyArrays(double theta, double oneMinusThetaH) throws IntegratorException {
        // The binding must come before advance, which would otherwise see stale arrays, or null
        // ones on the first call.
        interpolatedState = xTarget;
        interpolatedDerivative = yTarget;
        previousState = xValues;
        derivatives = yDotK;
        advance(theta, oneMinusThetaH);
    }

    /** Sets the end time of the step (same as {@link #storeTime}). */
    public void setStepSize(double t) {
        // Calling super here, and not storeTime, keeps the two methods from calling each other
        // without end.
        super.storeTime(t);
    }

    @Override
    public void storeTime(double t) {
        setStepSize(t);
    }

    /** Same as {@link #reinitialize(Samples, double[], double[][], boolean)}. */
    public void init(Samples integrator, double[] y, double[][] yDotK, boolean forward) {
        super.reinitialize(integrator, y, yDotK, forward);
    }

    @Override
    public void reinitialize(Samples integrator, double[] y, double[][] yDotK, boolean forward) {
        init(integrator, y, yDotK, forward);
    }
}
