/*
 * Passes each action event, with its modifier keys, straight to the dialog's decrementStart; holds
 * only the dialog reference.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lowers the start of the range (Shift: 10, menu key: 5). */
public class PrevStartListener implements ActionListener {
	final TimelapseDialog dialog;

	public PrevStartListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.decrementStart(e); }
}
