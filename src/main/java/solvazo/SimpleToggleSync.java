/*
 * Mirrors the selection of the toggle button that fired the event onto the owner's sync toggle,
 * changing it only when the states differ.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class SimpleToggleSync implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent ae) {
	    JToggleButton jtb = (JToggleButton)ae.getSource();
	    JToggleButton b = owner.getSyncToggle();
	    if (jtb.isSelected() != b.isSelected())
	        b.setSelected(jtb.isSelected());
	}
	
	SimpleToggleSync(final MainFrame owner) {
		this.owner = owner;
	}

	final MainFrame owner;

}
