/*
 * Reacts to selection events on behalf of a SelectionPanel owner, whose state is reached only
 * through the panel's static accessors. An event from the panel's table refreshes the panel, then
 * either switches the editor's read-only state or ends an edit in progress. Any other event is
 * treated as an adjustable selection: once adjusting has finished, its new value, a list, fills a
 * combo box that is created on first use.
 */
package unnamed;

import java.util.List;

import javax.swing.JComboBox;

/**
 * Listens for changes in combobox selection.
 */
public class ComboBoxSelectionListener implements SelectionEventListener {

	public final SelectionPanel owner;

	public ComboBoxSelectionListener(SelectionPanel owner, ComboAccessTag tag) {
		this(owner);
	}

	private ComboBoxSelectionListener(SelectionPanel panel) {
		owner = panel;
	}

	@Override
    public void handleEvent (SelectionEvent event) {
        if (!event.isValid()) {
            return;
        }
        if (event.getSource() == SelectionPanel.getTable(owner)) {
        	SelectionPanel.refresh(owner);
            boolean readOnly1 = SelectionPanel.isReadOnly(owner, event.getOldValue());
            boolean readOnly2 = SelectionPanel.isReadOnly(owner, event.getNewValue());
            // The read-only flag changes only when the old and new values differ in read-only
            // status. When the status is the same, any edit in progress is stopped instead.
            if (readOnly1 != readOnly2) {
            	SelectionPanel.getEditor(owner).setReadOnly(readOnly2);
            }
            else if (SelectionPanel.getEditor(owner).isEditing()) {
            	SelectionPanel.getEditor(owner).stopEditing(null, null);
            }
        }
        else {
            // Every event that does not come from the table is cast here, so an event that is not
            // an AdjustableSelectionEvent throws ClassCastException.
            final AdjustableSelectionEvent sel = (AdjustableSelectionEvent) event;
            if (sel.isAdjusting()) {
                return;
            }
            // The combo box and its model are built only once. The editor created from the current
            // value has its selection cleared before a ComboItemModel is installed, and later
            // events only replace the items.
            if (SelectionPanel.getComboBox(owner) == null) {
            	SelectionPanel.setComboBox(owner, (JComboBox) SelectionPanel.getTable(owner).createEditor(
            			owner.getCurrentValue()));
            	SelectionPanel.getComboBox(owner).setSelectedItem(null);
            	SelectionPanel.setComboModel(owner, new ComboItemModel(owner));
            	SelectionPanel.getComboBox(owner).setModel (SelectionPanel.getComboModel(owner));
            }

            // The event's new value must be a List, and the box's editable flag is passed along
            // with it.
            SelectionPanel.getComboModel(owner).setItems((List)event.getNewValue(),
                SelectionPanel.getComboBox(owner).isEditable());
        }
    }
	
}
