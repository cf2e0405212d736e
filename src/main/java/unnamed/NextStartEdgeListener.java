/*
 * Forwards each action, with its event, to the dialog's incrementStartEdge; the listener holds no
 * state except the dialog it was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Raises the start edge (Shift: 10, menu key: 5). */
public class NextStartEdgeListener implements ActionListener {
	final TimelapseDialog dialog;

	public NextStartEdgeListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.incrementStartEdge(e); }
}
