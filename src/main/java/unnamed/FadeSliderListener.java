/*
 * Forwards each slider change event unchanged to the dialog's onSliderChanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Updates the summary when the fade changes. */
public class FadeSliderListener implements ChangeListener {
	final TimelapseDialog dialog;

	public FadeSliderListener(TimelapseDialog dialog) { this.dialog = dialog; }

	@Override
	public void stateChanged(ChangeEvent e) { dialog.onSliderChanged(e); }
}
