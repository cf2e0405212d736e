/*
 * Reopens the location currently shown in the owner's location box through the owner's navigator.
 */
package solvazo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ReloadAction extends AbstractAction {
	
	@Override
	public void actionPerformed(ActionEvent evt) {
	    owner.navigator.open(owner.locationBox.getLocation());
	} 
	
	ReloadAction(final MainFrame owner) {
		this.owner = owner;
	}

	final MainFrame owner;

}
