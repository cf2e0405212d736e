/*
 * Ties the photo table's selection to the frame slider on mouse clicks and releases, and refreshes
 * the preview on release.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableSelectionMouseAdapter extends MouseAdapter {

	@Override
	public void mouseClicked(MouseEvent me) {
        int i = owner.frameSlider.getValue();
        if (me.getClickCount() == 2) {
        }
        // A click always replaces any selection with the slider's row.
        owner.photoTable.getSelectionModel().setSelectionInterval(i, i);
	} 
	
	
	TableSelectionMouseAdapter(final MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseReleased(MouseEvent me) {
        final int i = owner.frameSlider.getValue();
        // A release collapses the selection to the slider's row only when at most one row is
        // selected, so a multi-row selection survives.
        if (owner.photoTable.getSelectedRowCount() <= 1) {
            owner.photoTable.getSelectionModel().setSelectionInterval(i, i);
        }
        owner.getPreview().update(1);
	}

	final MainFrame owner;

}
