/*
 * Gives names to the base's arrays and time: name() points currentState, interpolatedState and
 * interpolatedDerivatives at the base's xValues, xTarget and yTarget, and reads interpolatedTime
 * from getEntropy(). It runs again after every step that may replace those arrays: copying, reset,
 * copyArrays and reading back. The interpolated-value setters and getters pass straight to
 * setParameter and getCoefficients.
 */
package unnamed;

/**
 * Base of the step interpolators that work on named arrays: the state at the reference time (currentState) and
 * the state and derivatives at the interpolation time, computed by {@link #update}. Some callers use a second
 * name given for a member.
 */
public abstract class BaseCurveState extends ExtrapolationStep {
    private static final long serialVersionUID = 1L;

    /** Time interpolated at. */
    protected double interpolatedTime;

    /** The arrays of the base under these names. */
    protected double[] currentState, interpolatedState, interpolatedDerivatives;

    protected BaseCurveState() {
    }

    protected BaseCurveState(BaseCurveState other) {
        super(other);
        // Without this call the copy's named arrays would stay null.
        name();
    }

    private void name() {
        // The names share the base arrays rather than copying them, so a write through one is seen
        // through the other.
        currentState = xValues;
        interpolatedState = xTarget;
        interpolatedDerivatives = yTarget;
        interpolatedTime = getEntropy();
    }

    /** Starts over on the given state array (kept, not copied). */
    public void reset(double[] y, boolean forward) {
        reinitialize(y, forward);
        // reinitialize may replace the arrays, so the names are refreshed after it.
        name();
    }

    /** Computes interpolatedState and interpolatedDerivatives at interpolatedTime. */
    public abstract void update(double stepSize, double t);

    @Override
    protected void copyArrays(double theta, double oneMinusThetaH) {
        // The theta arguments are not used; the names are refreshed, and the subclass's update
        // fills the interpolated arrays from h and the current time.
        name();
        update(h, interpolatedTime);
    }

    /** Brings the interpolated arrays up to date. */
    protected void ensureComputed() throws IntegratorException {
        // Only the side effect of getCoefficients is wanted; the array it returns is dropped.
        getCoefficients();
    }

    public void setInterpolatedTime(double t) {
        setParameter(t);
    }

    /** Same as {@link #setInterpolatedTime}. */
    public void estimate(double t) {
        setParameter(t);
    }

    public double getInterpolatedTime() {
        return getEntropy();
    }

    public double[] getInterpolatedState() throws IntegratorException {
        return getCoefficients();
    }

    /** Same as {@link #getInterpolatedState}. */
    public double[] getState() throws IntegratorException {
        return getCoefficients();
    }

    /** Same as {@link #shift}. */
    public void finishStep() {
        shift();
    }

    protected void writeBaseExternal(java.io.ObjectOutput out) throws java.io.IOException {
        writeBaseState(out);
    }

    /** @return the interpolation time */
    protected double readBaseExternal(java.io.ObjectInput in) throws java.io.IOException {
        double t = readBaseState(in);
        // Reading restores the base arrays, so the names are set again.
        name();
        return t;
    }
}
