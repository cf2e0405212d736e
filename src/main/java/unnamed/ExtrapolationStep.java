/*
 * Keeps the time bounds of one integration step and lazily recomputes the interpolated state
 * through the subclass's copyArrays. A caller sets the end time with storeTime, calls shift to
 * make that the next start, and picks a time inside the step with setParameter. Each of these
 * marks the state dirty, and the next getCoefficients or getGradient recomputes both target arrays
 * once. writeBaseState and readBaseState handle the same fields in the same order, and
 * restoreBaseState then sets the interpolation time.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base of the step interpolators: the state at the end of the step (xValues), the step times and the
 * state and derivatives interpolated within the step (xTarget, yTarget), computed lazily by
 * {@link #copyArrays}.
 */
public abstract class ExtrapolationStep implements StepInterpolator {
    private static final long serialVersionUID = 1L;

    /** Signed step size. */
    protected double h;

    /** State at the end of the step. */
    protected double[] xValues;

    /** Interpolated state and derivatives. */
    protected double[] xTarget, yTarget;

    /**
     * All three start as NaN, so h stays NaN until a shift has set a start time before storeTime.
     */
    private double previousTime = Double.NaN, currentTime = Double.NaN, interpolatedTime = Double.NaN;

    private boolean forward;

    /**
     * Set whenever a time changes and cleared only after copyArrays returns, so if copyArrays
     * throws, the next read tries again.
     */
    private boolean dirty;

    protected ExtrapolationStep() {
    }

    protected ExtrapolationStep(double[] y, boolean forward) {
        reinitialize(y, forward);
    }

    protected ExtrapolationStep(ExtrapolationStep other) {
        h = other.h;
        // Arrays are cloned, so the copy and the original can be stepped independently.
        xValues = other.xValues == null ? null : other.xValues.clone();
        xTarget = other.xTarget == null ? null : other.xTarget.clone();
        yTarget = other.yTarget == null ? null : other.yTarget.clone();
        previousTime = other.previousTime;
        currentTime = other.currentTime;
        interpolatedTime = other.interpolatedTime;
        forward = other.forward;
        dirty = other.dirty;
    }

    /** Starts over on the given end-of-step state array (kept, not copied). */
    protected void reinitialize(double[] y, boolean forward) {
        xValues = y;
        // The targets are new arrays of the state's length and get values only on the first
        // update.
        xTarget = new double[y.length];
        yTarget = new double[y.length];
        this.forward = forward;
        previousTime = currentTime = interpolatedTime = Double.NaN;
        dirty = true;
    }

    /** Computes xTarget and yTarget at theta = (t - previous time) / h, oneMinusThetaH = current time - t. */
    protected abstract void copyArrays(double theta, double oneMinusThetaH) throws IntegratorException;

    /** Sets the end time of the step. */
    public void storeTime(double t) {
        currentTime = t;
        // Uses the start time set by the last shift; e.g. shift at 1, then storeTime(3), gives h =
        // 2.
        h = currentTime - previousTime;
        // Interpolation defaults to the end of the new step.
        interpolatedTime = t;
        dirty = true;
    }

    /** Same as {@link #storeTime}. */
    public void setTime(double t) {
        storeTime(t);
    }

    /** Makes the end of the last step the start of the next one. */
    public void shift() {
        previousTime = currentTime;
    }

    /** Same as {@link #shift}. */
    public void resetState() {
        shift();
    }

    /** Sets the time to interpolate at. */
    @Override
    public void setParameter(double t) {
        interpolatedTime = t;
        dirty = true;
    }

    private void update() throws IntegratorException {
        if (dirty) {
            double oneMinusThetaH = currentTime - interpolatedTime;
            // theta is the fraction of the step already passed. With start 1, end 3, h 2 and
            // interpolation time 2.5, oneMinusThetaH is 0.5 and theta is (2 - 0.5) / 2 = 0.75. A
            // zero step gives theta 0 instead of dividing by zero.
            double theta = h == 0 ? 0 : (h - oneMinusThetaH) / h;
            copyArrays(theta, oneMinusThetaH);
            dirty = false;
        }
    }

    /** @return the interpolated state */
    @Override
    public double[] getCoefficients() throws IntegratorException {
        update();
        // Returns the array itself, not a copy, so changes made by the caller reach this object.
        return xTarget;
    }

    /** @return the interpolated derivatives */
    @Override
    public double[] getGradient() throws IntegratorException {
        update();
        return yTarget;
    }

    /** @return whether the integration goes forward */
    @Override
    public boolean isValid() {
        return forward;
    }

    /** @return the start time of the step */
    @Override
    public double getMean() {
        return previousTime;
    }

    /** @return the end time of the step */
    @Override
    public double getVariance() {
        return currentTime;
    }

    /** @return the interpolation time */
    @Override
    public double getEntropy() {
        return interpolatedTime;
    }

    /** Writes the state of this base. */
    protected void writeBaseState(ObjectOutput out) throws IOException {
        // -1 marks a missing state, so readBaseState can restore null arrays.
        out.writeInt(xValues == null ? -1 : xValues.length);
        out.writeDouble(previousTime);
        out.writeDouble(currentTime);
        out.writeDouble(h);
        out.writeBoolean(forward);
        if (xValues != null) {
            for (double v : xValues) {
                out.writeDouble(v);
            }
        }
        out.writeDouble(interpolatedTime);
    }

    /** Reads the state of this base. @return the interpolation time, to hand to {@link #restoreBaseState} */
    protected double readBaseState(ObjectInput in) throws IOException {
        int n = in.readInt();
        previousTime = in.readDouble();
        currentTime = in.readDouble();
        h = in.readDouble();
        forward = in.readBoolean();
        if (n < 0) {
            // xTarget and yTarget are never written, so on reading they are rebuilt as zero-filled
            // arrays of the read length.
            xValues = xTarget = yTarget = null;
        } else {
            xValues = new double[n];
            for (int i = 0; i < n; i++) {
                xValues[i] = in.readDouble();
            }
            xTarget = new double[n];
            yTarget = new double[n];
        }
        // The interpolation time is read last but not stored, and dirty keeps its old value.
        // restoreBaseState must follow so that the next read recomputes the targets.
        return in.readDouble();
    }

    /** Sets the interpolation time read by {@link #readBaseState}. */
    protected void restoreBaseState(double t) {
        // Goes through setParameter so dirty is set and the targets are recomputed from the
        // restored state on the next read.
        setParameter(t);
    }
}
