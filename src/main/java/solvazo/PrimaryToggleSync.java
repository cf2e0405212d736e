/*
 * Copies the selection state of the toggle button that fired the event onto the primary view's
 * sync button, writing it only when the two differ.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class PrimaryToggleSync implements ActionListener {

	PrimaryToggleSync(final MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
	    JToggleButton jtb = (JToggleButton)ae.getSource();
	    JToggleButton b = owner.getPrimaryView().getToolbar().getSyncButton();
	    if (jtb.isSelected() != b.isSelected())
	        b.setSelected(jtb.isSelected());
	}
	
	final MainFrame owner;

}
