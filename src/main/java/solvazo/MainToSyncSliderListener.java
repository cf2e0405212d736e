/*
 * Copies the value of the slider that fired the event onto the sync slider that the frame's slider
 * panel holds, so both show one position.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class MainToSyncSliderListener implements ChangeListener{
	@Override
	public void stateChanged(ChangeEvent ce) {
		JSlider source = (JSlider) ce.getSource();
		JSlider sync = app.getSliderPanel().getSliderPanel().getSlider();
		// The value is set only when it differs, so a change that already matches triggers no
		// further update.
		if (source.getValue()!=sync.getValue()) {
			sync.setValue(source.getValue());
		}
	}

	MainToSyncSliderListener(MainFrame app) {
		this.app = app;
	}

	final MainFrame app;
}
