/*
 * Action listener that passes each action event to the timelapse dialog's applySettings, which
 * does all the work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Queues the time-slice image and stores the dialog's settings. */
public class GenerateListener implements ActionListener {
	final TimelapseDialog dialog;

	public GenerateListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.applySettings(e); }
}
