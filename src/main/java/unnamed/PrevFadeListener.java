/*
 * Hands every action event, modifiers included, to the dialog's decrementFade; the listener keeps
 * no state besides the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lowers the fade (Shift: 10, menu key: 5). */
public class PrevFadeListener implements ActionListener {
	final TimelapseDialog dialog;

	public PrevFadeListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.decrementFade(e); }
}
