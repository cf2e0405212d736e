/*
 * Clears the dialog's running flag and cancels its image task with true; the null check covers a
 * press before any task has started.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Stops the preview being built; the dialog stays open. */
public class ProgressCancelListener implements ActionListener {
	final TimelapseDialog dialog;

	public ProgressCancelListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.running = false;
		if (dialog.imageTask != null) dialog.imageTask.cancel(true);
	}
}
