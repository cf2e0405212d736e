/*
 * Forwards every change event from the component it listens to, unchanged, to the dialog's
 * onStepChanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Updates the summary when the end edge changes. */
public class EndEdgeSliderListener implements ChangeListener {
	/**
	 * The dialog that receives each event; set once.
	 */
	final TimelapseDialog dialog;

	public EndEdgeSliderListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void stateChanged(ChangeEvent e) { dialog.onStepChanged(e); }
}
