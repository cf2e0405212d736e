/*
 * Combo box model whose items are refilled from a list while the selected value follows the owning
 * panel.
 */
package unnamed;

import java.util.List;

import javax.swing.DefaultComboBoxModel;

/** The items of a {@link SelectionPanel}'s combo box. */
public class ComboItemModel extends DefaultComboBoxModel<Object> {
    private final SelectionPanel owner;

    public ComboItemModel(SelectionPanel owner) {
        this.owner = owner;
    }

    /** Replaces the items; an editable combo box keeps the panel's current value selected. */
    public void setItems(List<?> items, boolean editable) {
        // The current value is read before removeAllElements clears the selection, so an editable
        // box can restore it; a null list leaves the box empty.
        Object current = owner.getCurrentValue();
        removeAllElements();
        if (items != null) {
            addAll(items);
        }
        setSelectedItem(editable ? current : null);
    }
}
