/*
 * Declares one shared colour constant for text fields.
 */
package solvazo;

import java.awt.Color;

/** Colours of the theme that text fields use. */
public class Theme {
	public static final Color PLACEHOLDER = new Color(0x808080);
}
