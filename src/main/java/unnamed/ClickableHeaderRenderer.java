/*
 * Each click flips the inherited active flag.
 */
package unnamed;

/** Header of a table column that a click turns on or off. */
public class ClickableHeaderRenderer extends ColumnHeaderRenderer {
	private static final long serialVersionUID = 1L;

	public void click() { active = !active; }
}
