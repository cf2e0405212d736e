/*
 * Passes each action event, with its modifier keys, straight to the dialog's decrementEnd; holds
 * only the dialog reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lowers the end of the range (Shift: 10, menu key: 5). */
public class PrevEndListener implements ActionListener {
	final TimelapseDialog dialog;

	public PrevEndListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.decrementEnd(e); }
}
