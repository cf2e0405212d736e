/*
 * Checkbox menu item built with its label and its initial selected state.
 */
package unnamed;

import javax.swing.JCheckBoxMenuItem;

/** A menu item that is an option, on or off. */
public class CheckMenuItem extends JCheckBoxMenuItem {
	private static final long serialVersionUID = 1L;

	public CheckMenuItem(String text, boolean selected) { super(text, selected); }
}
