/*
 * Maps a double range onto JSlider's int positions: position k means min + k * step, and the int
 * range is 0 to the number of steps.
 */
package unnamed;

import javax.swing.JSlider;

/** A slider over decimal values: minimum, maximum and value are doubles, moved in steps. */
public class SpinnerSlider extends JSlider {
	private static final long serialVersionUID = 1L;
	private double min, max, step;

	public SpinnerSlider(int orientation, int min, int max, double step) {
		super(orientation, min, max, min);
		this.min = min;
		this.max = max;
		this.step = step;
		update(min);
	}

	/**
	 * Each setter reads the value under the old settings, then reapplies it, clamped to the new
	 * range.
	 */
	public void setStep(double step) { double v = getDoubleValue(); this.step = step; update(v); }
	public void setMinimum(double min) { double v = getDoubleValue(); this.min = min; update(v); }
	public void setMaximum(double max) { double v = getDoubleValue(); this.max = max; update(v); }
	/**
	 * With min 0, max 10 and step 0.5, the value 3.3 becomes position round(6.6) = 7, which is
	 * 3.5.
	 */
	public void setValue(double v) { super.setValue((int) Math.round((Math.max(min, Math.min(max, v)) - min) / step)); }

	/** The value in the slider's own units. */
	public double getDoubleValue() { return min + getValue() * step; }

	private void update(double v) {
		super.setMinimum(0);
		super.setMaximum((int) Math.min(Integer.MAX_VALUE, Math.max(0, Math.round((max - min) / step))));
		setValue(v);
	}
}
