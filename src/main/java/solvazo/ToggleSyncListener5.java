package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class ToggleSyncListener5 implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent ae) {
	    JToggleButton jtb = (JToggleButton)ae.getSource();
	    JToggleButton b = owner.getSidePanel().getToggleButton();
	    if (jtb.isSelected() != b.isSelected())
	        b.setSelected(jtb.isSelected());
	} 
	
	ToggleSyncListener5(final MainFrame owner) {
		this.owner = owner;
	}

	final MainFrame owner;

}
