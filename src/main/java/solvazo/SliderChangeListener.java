package solvazo;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener implements ChangeListener {
	final MainFrame app;

	@Override
	public void stateChanged(ChangeEvent e) {
		JSlider source = (JSlider)e.getSource();

		int i = source.getValue();

		// Protect selection from being unselected while slider
		// tries to position to unselected row
		if (app.isSelectionLocked()) {
			boolean found = false;
			int[] selectedRows = app.photoTable.getSelectedRows();
			for (int j = 0; j < selectedRows.length; j++) {
				if (i == selectedRows[j]) {
					found = true;
					break;
				}
			}
			if (!found)
				return;
		}

		Runnable doScroll = new ScrollToRowTask(app, i);
		SwingUtilities.invokeLater(doScroll);
	}

	SliderChangeListener(MainFrame app) {
		this.app = app;
	}  // end of constructor SliderChangeListener
}
