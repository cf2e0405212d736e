/*
 * reset does no resetting itself: it queues a ResetViewTask for this host on the Swing event
 * thread and returns at once.
 */
package solvazo;

import javax.swing.SwingUtilities;

/** Resets the view of a main window (chart, filter, overlay, slider, selection). */
class ResetHost {
	final MainFrame owner;

	ResetHost(MainFrame owner) { this.owner = owner; }

	void reset() { SwingUtilities.invokeLater(new ResetViewTask(this)); }
}
