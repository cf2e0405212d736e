/*
 * Forwards each action, with its event, to the dialog's incrementFade; the listener holds no state
 * except the dialog it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Raises the fade (Shift: 10, menu key: 5). */
public class NextFadeListener implements ActionListener {
	final TimelapseDialog dialog;

	public NextFadeListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.incrementFade(e); }
}
