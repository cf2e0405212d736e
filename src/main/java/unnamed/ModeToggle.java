/*
 * Passes null and the text to the super constructor, then sets the same text on the button.
 */
package unnamed;

/** A toggle of the selection panels; its item events carry the toggle itself. */
@SuppressWarnings("serial")
public class ModeToggle extends ActionToggleButton implements SelectableItem, ListItem {
	public ModeToggle(String text) {
		super(null, text);
		setText(text);
	}
}
