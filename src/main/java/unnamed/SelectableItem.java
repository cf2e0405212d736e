/*
 * Interface that reports whether an item of an item event is selected.
 */
package unnamed;

/** An item of an item event that is on or off. */
public interface SelectableItem {
	boolean isSelected();
}
