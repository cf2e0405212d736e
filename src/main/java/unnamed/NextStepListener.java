/*
 * Forwards each action, with its event, to the dialog's incrementFrameCount; the listener holds no
 * state except the dialog it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Raises the frame count (Shift: 10, menu key: 5). */
public class NextStepListener implements ActionListener {
	final TimelapseDialog dialog;

	public NextStepListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.incrementFrameCount(e); }
}
