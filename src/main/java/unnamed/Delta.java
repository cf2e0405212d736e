/*
 * Passes the correction value straight to FlickerValue and adds no state of its own.
 */
package unnamed;

/** The correction that smoothing gives a photo: smoothed value less measured value. */
public class Delta extends FlickerValue {
	public Delta(double value) { super(value); }
}
