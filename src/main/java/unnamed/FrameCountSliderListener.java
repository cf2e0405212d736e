/*
 * Swing change listener that passes every event to the timelapse dialog's onFrameCountChanged; the
 * dialog does all the work.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Shows the frame count and updates the summary. */
public class FrameCountSliderListener implements ChangeListener {
	final TimelapseDialog dialog;

	public FrameCountSliderListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void stateChanged(ChangeEvent e) { dialog.onFrameCountChanged(e); }
}
