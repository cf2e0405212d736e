/*
 * Button listener that forwards each action event to the dialog's restartTask.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Builds the preview again. */
public class SaveListener implements ActionListener {
	final TimelapseDialog dialog;

	public SaveListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.restartTask(e); }
}
