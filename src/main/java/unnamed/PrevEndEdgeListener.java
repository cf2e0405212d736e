/*
 * Forwards each action event unchanged to the dialog's decrementEndEdge, which can read its
 * modifier keys; keeps no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lowers the end edge (Shift: 10, menu key: 5). */
public class PrevEndEdgeListener implements ActionListener {
	final TimelapseDialog dialog;

	public PrevEndEdgeListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.decrementEndEdge(e); }
}
