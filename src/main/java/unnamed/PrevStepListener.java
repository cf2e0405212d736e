/*
 * Hands every action event, modifiers included, to the dialog's decrementFrameCount; the listener
 * keeps no state besides the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lowers the frame count (Shift: 10, menu key: 5). */
public class PrevStepListener implements ActionListener {
	final TimelapseDialog dialog;

	public PrevStepListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.decrementFrameCount(e); }
}
