package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 * Keeps a second toggle button in the same state as the source button
 */
class ToggleSyncListener implements ActionListener {
	final MainFrame app;

	ToggleSyncListener(MainFrame app) {
		this.app = app;
	}  // end of constructor

	@Override
	public void actionPerformed(ActionEvent e) {
		JToggleButton src = (JToggleButton)e.getSource();
		JToggleButton dest = app.getControlPanel().getSyncToggle();
		if (src.isSelected() != dest.isSelected()) {
			dest.setSelected(src.isSelected());
		}
	}
}
