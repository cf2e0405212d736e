/*
 * Adds the stage derivatives to the step interpolator base. reinitialize binds them to the
 * integrator's live arrays, and the copy constructor takes a snapshot of them. writeExternal and
 * readExternal serialise them after the base state.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/** Base of the Runge-Kutta step interpolators, which interpolate from the stage derivatives yDotK. */
public abstract class RungeKuttaStepInterpolator extends ExtrapolationStep {
    private static final long serialVersionUID = 1L;

    /** The stage derivatives of the step. */
    protected double[][] yDotK;

    /** The integrator the steps come from. */
    protected Samples integrator;

    protected RungeKuttaStepInterpolator() {
    }

    /**
     * Copies each stage row, so the copy keeps its values when the integrator overwrites its
     * arrays on later steps.
     */
    protected RungeKuttaStepInterpolator(RungeKuttaStepInterpolator other) {
        super(other);
        if (other.yDotK != null) {
            yDotK = new double[other.yDotK.length][];
            for (int k = 0; k < yDotK.length; k++) {
                yDotK[k] = other.yDotK[k].clone();
            }
        }
    }

    /** Starts over on the integrator's end-of-step state and stage derivative arrays (kept, not copied). */
    public void reinitialize(Samples integrator, double[] y, double[][] yDotK, boolean forward) {
        reinitialize(y, forward);
        this.integrator = integrator;
        this.yDotK = yDotK;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        writeBaseState(out);
        // The stage count is written first, with 0 standing for null; each row is then written at
        // its own length.
        out.writeInt(yDotK == null ? 0 : yDotK.length);
        for (int k = 0; yDotK != null && k < yDotK.length; k++) {
            for (double v : yDotK[k]) {
                out.writeDouble(v);
            }
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        double t = readBaseState(in);
        int stages = in.readInt();
        // Rows are sized by xValues.length, so they read back correctly only if each written row
        // had that length. A count of 0, which an empty array also writes, reads back as null.
        yDotK = stages == 0 ? null : new double[stages][xValues.length];
        for (int k = 0; k < stages; k++) {
            for (int i = 0; i < xValues.length; i++) {
                yDotK[k][i] = in.readDouble();
            }
        }
        restoreBaseState(t);
    }
}
