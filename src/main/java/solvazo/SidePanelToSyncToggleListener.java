/*
 * Mirrors the selection of the toggle button that fired onto the window's sync toggle. setSelected
 * is called only when the two differ, so a state that already matches triggers nothing further.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class SidePanelToSyncToggleListener implements ActionListener{
	@Override
	public void actionPerformed(ActionEvent ae) {
		JToggleButton source = (JToggleButton) ae.getSource(),
		 sync = app.getSyncToggle();
		if (source.isSelected()!=sync.isSelected()) {
			sync.setSelected(source.isSelected());
		}
	}

	SidePanelToSyncToggleListener(MainFrame app) {
		this.app = app;
	}

	final MainFrame app;
}
