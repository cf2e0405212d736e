/*
 * Returns max(0, value) raised to 1/gamma; with gamma 2, 0.25 becomes 0.5.
 */
package unnamed;

/** Tone curves for showing values. */
public class ToneCurve {
	/** A linear value (0..1) brightened by the gamma: value^(1/gamma). */
	public static double applyGamma(double value, int gamma) {
		return Math.pow(Math.max(0, value), 1.0 / gamma);
	}
}
