/*
 * Copies the value of the slider that fired onto the main slider reached through the window's
 * slider panel; skipping setValue when both agree keeps two linked sliders from echoing changes.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SyncToMainSliderListener implements ChangeListener {
	final MainFrame frame;

	SyncToMainSliderListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		JSlider slider = (JSlider) e.getSource();
		JSlider mainSlider = frame.getSliderPanel().getSlider().getMainSlider();
		if (slider.getValue() != mainSlider.getValue())
			mainSlider.setValue(slider.getValue());
	}
}
