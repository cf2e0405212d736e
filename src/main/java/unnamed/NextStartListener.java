/*
 * Forwards each action, with its event, to the dialog's incrementStart; the listener holds no
 * state except the dialog it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Raises the start of the range (Shift: 10, menu key: 5). */
public class NextStartListener implements ActionListener {
	final TimelapseDialog dialog;

	public NextStartListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.incrementStart(e); }
}
