/*
 * Implementers answer only isSelected; the interface holds no state or other methods.
 */
package unnamed;

/** Entry of a list that can be selected. */
public interface ListItem {
    boolean isSelected();
}
