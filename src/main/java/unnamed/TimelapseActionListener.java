/*
 * Action listener that resets the global controller's session each time it fires, whatever the
 * event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.SolvaZoMain;

public class TimelapseActionListener implements ActionListener {
	
	public final FileChooser owner;

	@Override
	public void actionPerformed(ActionEvent event) {
		SolvaZoMain.controller.session.reset();
	}

	public TimelapseActionListener(FileChooser owner) {
		this.owner = owner;
	}

}
