/*
 * Stops playback through the static MainFrame.playback whenever its action fires.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StopListener implements ActionListener {
	
	@Override
	public void actionPerformed(ActionEvent ae) {
		MainFrame.playback.stop();
	} 
	
	StopListener(final MainFrame owner) {
		this.owner = owner;
	}
	
	final MainFrame owner;

}
