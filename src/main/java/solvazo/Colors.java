/*
 * Fixed Color constants shared across the program, built from 24-bit RGB values with no alpha.
 */
package solvazo;

import java.awt.Color;

/** Colours of the dark theme's marks. */
public class Colors {
	public static final Color firstAccent = new Color(0x14A9FF);
	public static final Color secondAccent = new Color(0xC0FF6A);
	public static final Color thirdAccent = new Color(0xFFB347);
	public static final Color selectionBorder = new Color(0x14A9FF);
	public static final Color neutral = new Color(0xC8C8C8);
	public static final Color tooHigh = new Color(0xFF5A5A);
	/**
	 * firstAccent and selectionBorder hold equal values, as do thirdAccent and tooLow; they are
	 * separate objects, so equals holds between each pair but == does not.
	 */
	public static final Color tooLow = new Color(0xFFB347);
}
