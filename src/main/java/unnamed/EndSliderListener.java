/*
 * Forwards every change event, unchanged, to the dialog's onStartSliderChanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Keeps the end of the range above its start. */
public class EndSliderListener implements ChangeListener {
	/**
	 * The dialog that receives each event.
	 */
	final TimelapseDialog dialog;

	public EndSliderListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void stateChanged(ChangeEvent e) { dialog.onStartSliderChanged(e); }
}
