/*
 * Keeps the toolbar's view toggle in step with the toggle button that fires this listener. The
 * toolbar's button is looked up through the main window at every event rather than stored.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ViewSwitchToToolbarToggleListener implements ActionListener {

	final MainFrame window;
	
	@Override
	public void actionPerformed(ActionEvent e) {

		JToggleButton sourceButton = (JToggleButton)e.getSource();
		JToggleButton targetButton = window.getToolbar().getViewToggle();

		// Copies the state only when the two differ. The event source must be a JToggleButton, or
		// the cast throws ClassCastException.
		if(sourceButton.isSelected() != targetButton.isSelected())
		{
			targetButton.setSelected(sourceButton.isSelected());
		}
		
	}


	ViewSwitchToToolbarToggleListener(MainFrame window) {
		this.window = window;
	}

}
