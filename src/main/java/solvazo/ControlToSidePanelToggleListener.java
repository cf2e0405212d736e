/*
 * When its toggle button is clicked, copies that button's selection state onto the toggle button
 * of the owner's side panel.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ControlToSidePanelToggleListener implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent ae) {
	    JToggleButton jtb = (JToggleButton)ae.getSource();
	    JToggleButton b = owner.getSidePanel().getToggleButton();
	    // setSelected is called only when the two states differ, so a button already in step is
	    // left untouched and fires no change events.
	    if (jtb.isSelected() != b.isSelected())
	        b.setSelected(jtb.isSelected());
	} 
	
	ControlToSidePanelToggleListener(final MainFrame owner) {
		this.owner = owner;
	}

	final MainFrame owner;

}
