/*
 * Reacts to table selection changes, bracketing all work between beginSelection and endSelection.
 * Once the selection settles, it moves the row slider to the lead row and repaints the affected
 * cells.
 */
package solvazo;

import javax.swing.DefaultListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Table seletion listener
 */
class RowSelectionListener implements ListSelectionListener {
    final MainFrame owner;

    @Override
    public void valueChanged(ListSelectionEvent e) {
        owner.beginSelection();
        // While the selection is still adjusting, only the begin and end calls run; the updates
        // wait for the final event.
        if (!e.getValueIsAdjusting()) {
            owner.prepareSelection();
            // The source is cast to DefaultListSelectionModel, so the table must use that
            // selection model.
            DefaultListSelectionModel lsm = (DefaultListSelectionModel)e.getSource();
            int lead = lsm.getLeadSelectionIndex();
            owner.rowSlider.setValue(lead);
            // Column 1 is refreshed for every row in the changed range, e.g. first 3 and last 5
            // update rows 3, 4 and 5.
            for (int i = e.getFirstIndex(); i <= e.getLastIndex(); i++) {
                owner.getTableModel().fireTableCellUpdated(i, 1);
            }
            // The lead is -1 when nothing is selected, and this check then skips the whole-row
            // update.
            if (lead >= 0 && lead < owner.getTableModel().getRowCount()) {
                owner.getTableModel().fireTableRowsUpdated(lead, lead);
            }
        }
        owner.endSelection();
    }

    RowSelectionListener(MainFrame owner) {
        this.owner = owner;
    }
}
