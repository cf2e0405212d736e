/*
 * Computes the padding once, at class load, through DisplayScale.
 */
package solvazo;

/** Fixed sizes of the interface, already scaled. */
public class UiConstants {
	public static final int PADDING = DisplayScale.getInstance().scale(5);
}
