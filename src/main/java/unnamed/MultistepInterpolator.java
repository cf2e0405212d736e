/*
 * Interpolates within a step as the current state plus a polynomial in x = (t - offset) / scale:
 * coefficients give the linear term and kernel row i gives the x^(i+2) term. restore installs the
 * coefficients and kernel, reset sizes the derivative buffer, update evaluates the state and its
 * time derivative, and rescale changes the scale without changing the curve. writeExternal and
 * readExternal write and read the same sequence of fields.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

/**
 * Interpolation state built from scaled first-order coefficients and a
 * table of higher-order terms.
 */
public class MultistepInterpolator extends BaseCurveState {
    /**
     * Derivative.
     */
    public double[] derivative;
    /**
     * coefficients for derivative of step function
     */
    private double[] coefficients;
    /**
     * derivative buffer
     */
    private DerivativeBuffer kernel;
    /**
     * offset
     */
    private double offset;
    /**
     * scale
     */
    private double scale;
    /**
     * Serial version id.
     */
    private static final long serialVersionUID = -7179861704951334960L;

    /**
     * Default constructor.
     */
    public MultistepInterpolator() {
    }

    /**
     * Copies scale and offset, clones coefficients and derivative, and builds a new
     * DerivativeBuffer from the other's kernel data; null parts stay null.
     */
    public MultistepInterpolator(final MultistepInterpolator other) {
        super(other);
        this.scale = other.scale;
        this.offset = other.offset;

        if (other.coefficients != null) {
            this.coefficients = other.coefficients.clone();
        }

        if (other.kernel != null) {
            this.kernel = new DerivativeBuffer(other.kernel.getData(), true);
        }

        if (other.derivative != null) {
            this.derivative = other.derivative.clone();
        }
    }

    public void restore(final double offset, final double scale, final double[] ks,
                        final DerivativeBuffer kernel) {
        this.offset = offset;
        this.scale = scale;
        // ks is stored, not copied, so a later rescale also changes the caller's array.
        this.coefficients = ks;
        this.kernel = kernel;

        // Sets the time again once the new values are in place, so whatever setInterpolatedTime
        // triggers works from them.
        this.setInterpolatedTime(this.getInterpolatedTime());
    }

    @Override
    public void reset(final double[] value, final boolean incr) {
        super.reset(value, incr);
        // update writes into derivative, so reset has to run before the first update.
        this.derivative = new double[value.length];
    }

    public void rescale(final double newScale) {
        // Example: going from scale 2 to scale 4 gives ratio 2, so coefficients double, kernel row
        // 0 grows by 4 and row 1 by 8.
        double ratio = newScale / this.scale;

        // Under the new scale x shrinks by ratio, so multiplying each coefficient of x^k by
        // ratio^k keeps every term, and the curve, unchanged.
        for (int i = 0; i < this.coefficients.length; i++) {
            this.coefficients[i] *= ratio;
        }

        // row i is scaled by ratio^(i + 2)
        double factor = ratio;
        double[][] table = this.kernel.getData();
        for (int i = 0; i < table.length; i++) {
            factor *= ratio;
            double[] row = table[i];
            for (int j = 0; j < row.length; j++) {
                row[j] *= factor;
            }
        }

        this.scale = newScale;
    }

    /**
     * Update the state for the current interpolated time.
     */
    @Override
    public void update(final double stepSize, final double t) {
        // Time since the step origin; x is that time measured in units of scale.
        double normalizedTime = (interpolatedTime - this.offset);
        double xOnInterval = normalizedTime / this.scale;

        // compute derivative
        Arrays.fill(this.derivative, 0.0);
        // Both sums are cleared on each call because the loops below only add to them.
        Arrays.fill(this.interpolatedDerivatives, 0.0);

        // scale derivatives
        final double[][] unitDerivs = this.kernel.getData();
        // Kernel rows must not be longer than derivative, and coefficients needs at least
        // currentState.length entries.
        for (int i = unitDerivs.length - 1; i >= 0; i--) {
            final int order = i + 2;
            final double[] deriv = unitDerivs[i];
            final double s = MathOps.pow(xOnInterval, order);

            for (int j = 0; j < deriv.length; j++) {
                final double v = deriv[j] * s;
                this.derivative[j] += v;
                // d/dt of x^order equals order * x^order / normalizedTime, so the division below
                // turns these sums into a time derivative.
                this.interpolatedDerivatives[j] += order * v;
            }
        }

        // interpolate final state
        for (int i = 0; i < this.currentState.length; i++) {
            this.derivative[i] += this.coefficients[i] * xOnInterval;

            // derivative holds the increment from currentState, not a rate.
            this.interpolatedState[i] = this.currentState[i] + this.derivative[i];
            // Example: coefficient 2, one kernel row [3], scale 1, offset 0 and time 0.5 give x
            // 0.5, an increment of 0.75 + 1 = 1.75 and a rate of (1.5 + 1) / 0.5 = 5, matching 2 +
            // 6t. At a time equal to offset this is 0 / 0, giving NaN.
            this.interpolatedDerivatives[i] = (this.interpolatedDerivatives[i] + this.coefficients[i] * xOnInterval) / normalizedTime;
        }
    }

    /**
     * Get the derivative.
     *
     * @return the derivative
     * @throws IntegratorException if the state cannot be computed
     */
    public double[] getDerivative()
            throws IntegratorException {
        // Returns the internal array itself, which the next update overwrites.
        this.ensureComputed();
        return this.derivative;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StepInterpolator copy() {
        return new MultistepInterpolator(this);
    }

    /**
     * Save the state of the instance.
     *
     * @param out stream where to save the state
     * @throws IOException if an error occurs
     */
    @Override
    public void writeExternal(final ObjectOutput out)
            throws IOException {

        writeBaseExternal(out);

        out.writeDouble(this.scale);
        out.writeDouble(this.offset);

        // dim is -1 when currentState is null, which leaves the coefficient loop empty.
        final int dim = this.currentState == null ? -1 : this.currentState.length;

        // Each optional part is written as a boolean flag followed by its data; readExternal reads
        // them back in the same sequence.
        if (this.coefficients == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);

            for (int i = 0; i < dim; i++) {
                out.writeDouble(this.coefficients[i]);
            }
        }

        if (this.kernel == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            // Written with writeObject, so DerivativeBuffer must be Serializable or this throws
            // NotSerializableException.
            out.writeObject(this.kernel);
        }

    }

    /**
     * Reload the instance from its serialized version.
     *
     * @param in input stream from which to read the instance
     * @throws IOException            if an error occurs
     * @throws ClassNotFoundException if the stored buffer class cannot be found
     */
    @Override
    public void readExternal(final ObjectInput in)
            throws IOException, ClassNotFoundException {

        double stepSize = readBaseExternal(in);

        this.scale = in.readDouble();
        this.offset = in.readDouble();

        // dim comes from currentState as readBaseExternal left it, matching the length used when
        // writing.
        final int dim = this.currentState == null ? -1 : this.currentState.length;
        boolean hasKs = in.readBoolean();

        if (hasKs) {
            this.coefficients = new double[dim];
            for (int i = 0; i < dim; i++) {
                this.coefficients[i] = in.readDouble();
            }
        } else {
            this.coefficients = null;
        }

        boolean hasKernel = in.readBoolean();
        if (hasKernel) {
            this.kernel = (DerivativeBuffer) in.readObject();
        } else {
            this.kernel = null;
        }

        // derivative is rebuilt only when both parts came back; it is sized to dim, and the time
        // is set to the value readBaseExternal returned.
        if (hasKs && hasKernel) {
            this.derivative = new double[dim];
            this.setInterpolatedTime(stepSize);
        } else {
            // Without coefficients or kernel, derivative stays null until reset allocates it.
            this.derivative = null;
        }

    }
}
