/*
 * Routes a button's action event to the dialog's cancelAndHide method, keeping no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Stops the preview and closes the dialog. */
public class CancelListener implements ActionListener {
	final TimelapseDialog dialog;

	public CancelListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.cancelAndHide(e); }
}
