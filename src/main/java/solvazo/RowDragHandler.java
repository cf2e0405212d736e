package solvazo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class RowDragHandler implements MouseMotionListener {
	final MainFrame owner;

	@Override
	public void mouseMoved(MouseEvent e) {

	}

	/**
	 * Row where dragging with SHIFT or CONTROL held started,
	 * or -1 if there is none.
	 */
	int anchorRow;

	@Override
	public void mouseDragged(MouseEvent e) {
		int currentRow = owner.frameSlider.getValue();

		if (!e.isControlDown() && !e.isShiftDown()) {
			anchorRow = -1;

			owner.photoTable.scrollRectToVisible(
					owner.photoTable.getCellRect(
							currentRow,
							0, true));

			owner.getViewer().refresh(1);

			return;
		}

		// If no anchor is set, make this the anchor
		if (anchorRow == -1)
			anchorRow = owner.frameSlider.getValue();

		// Highlight all rows from the anchor row to the current row
		else owner.photoTable.getSelectionModel().setSelectionInterval(anchorRow, owner.frameSlider.getValue());
	}

	RowDragHandler(MainFrame owner) {
		this.owner = owner;
		anchorRow = -1;
	}
}
