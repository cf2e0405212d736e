/*
 * Adds an extras array, read and written after the base state, to an extrapolation step. Reading
 * takes one double per x value, then restores the base state with the value `readBaseState`
 * returned. Copies clone the extras array.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class ExtrasCurveState extends ExtrapolationStep {
	private double[] extras;

	private static final long serialVersionUID = 1708010296707839488L;

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		double basis = this.readBaseState(in);
		if (this.xValues == null) this.extras = null;
		else {
			// The length comes from `xValues`, so the stream stays aligned only if the written
			// extras matched that length.
			this.extras = new double[this.xValues.length];
			for (int i = 0; i < this.extras.length; i++) {
				this.extras[i] = in.readDouble();
			}
		}
		this.restoreBaseState(basis);
	}

	public ExtrasCurveState(ExtrasCurveState state) {
        super(state);
		// Cloning keeps the copy from sharing extras with its source.
		this.extras = state.extras == null ? null : state.extras.clone();
	}

	@Override
	public StepInterpolator copy() {
		return new ExtrasCurveState(this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		this.writeBaseState(out);
		if (this.extras != null) {
			for (int i = 0; i < this.extras.length; i++) {
				out.writeDouble(this.extras[i]);
			}
		}
	}

	@Override
	public void copyArrays(double totalWeight, double xValue) {
		System.arraycopy(this.xValues, 0, this.xTarget, 0, this.xValues.length);
		// `extras` must be non-null and `yTarget` at least as long, or this throws.
		System.arraycopy(this.extras, 0, this.yTarget, 0, this.extras.length);
	}

	public ExtrasCurveState() {
		super();
		this.extras = null;
	}

	public ExtrasCurveState(double x[], double y[], boolean useSimplex) {
		super(x, useSimplex);
		this.extras = y;
	}

}
