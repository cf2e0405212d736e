/*
 * A Swing change listener that passes every event straight to onEndSliderChanged of the dialog it
 * was built with.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Updates the summary when the start edge changes. */
public class StartEdgeSliderListener implements ChangeListener {
	final TimelapseDialog dialog;

	public StartEdgeSliderListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void stateChanged(ChangeEvent e) { dialog.onEndSliderChanged(e); }
}
