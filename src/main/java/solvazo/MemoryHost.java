/*
 * Creates a one-second Swing timer that builds and runs a new memory monitor task for this host on
 * every tick.
 */
package solvazo;

import javax.swing.Timer;

/** Runs the memory monitor of a main window every second. */
class MemoryHost {
	final MainFrame owner;
	final Timer timer;

	MemoryHost(MainFrame owner) {
		this.owner = owner;
		timer = new Timer(1000, e -> new MemoryMonitorTask(this).run());
	}
}
