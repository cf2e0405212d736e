/*
 * A Swing change listener that passes every event straight to onEndSliderLimit of its
 * TimelapseDialog.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Keeps the start of the range below its end. */
public class StartSliderListener implements ChangeListener {
	final TimelapseDialog dialog;

	public StartSliderListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void stateChanged(ChangeEvent e) { dialog.onEndSliderLimit(e); }
}
