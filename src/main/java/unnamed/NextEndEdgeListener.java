/*
 * Forwards each action, with its event, to the dialog's incrementEndEdge; the listener holds no
 * state except the dialog it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Raises the end edge (Shift: 10, menu key: 5). */
public class NextEndEdgeListener implements ActionListener {
	final TimelapseDialog dialog;

	public NextEndEdgeListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.incrementEndEdge(e); }
}
