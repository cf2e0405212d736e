/*
 * Computes the panel border width once, at class load, through DisplayScale.
 */
package solvazo;

/** Border width of panels, already scaled. */
public class UiMetrics {
	public static final int borderSize = DisplayScale.getInstance().scale(10);
}
