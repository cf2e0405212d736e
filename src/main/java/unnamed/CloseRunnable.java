/*
 * Runnable whose run hides the given dialog by making it invisible.
 */
package unnamed;

/** Hides the time-slice dialog. */
public class CloseRunnable implements Runnable {
	final TimelapseDialog dialog;

	public CloseRunnable(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void run() { dialog.setVisible(false); }
}
