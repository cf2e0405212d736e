/*
 * Forwards each action event unchanged to the dialog's decrementStartEdge, which can read its
 * modifier keys; keeps no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lowers the start edge (Shift: 10, menu key: 5). */
public class PrevStartEdgeListener implements ActionListener {
	final TimelapseDialog dialog;

	public PrevStartEdgeListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void actionPerformed(ActionEvent e) { dialog.decrementStartEdge(e); }
}
