/*
 * When run, updates the dialog's summary and then asks its preview panel to repaint.
 */
package unnamed;

/** Shows the new preview and summary of the time-slice dialog. */
public class RefreshRunnable implements Runnable {
	final TimelapseDialog dialog;

	public RefreshRunnable(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void run() {
		dialog.updateSummary();
		dialog.previewPanel.repaint();
	}
}
