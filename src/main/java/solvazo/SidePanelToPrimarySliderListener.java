/*
 * Copies the value of the slider that fired onto the slider of the owner's primary view. The
 * values are compared first, so setValue is skipped when they already agree, which ends any
 * copying back and forth between two linked sliders.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SidePanelToPrimarySliderListener implements ChangeListener {

	@Override
	public void stateChanged(ChangeEvent ce) {
        JSlider js = (JSlider)ce.getSource();
        JSlider b = owner.getPrimaryView().getSliderPanel().getSlider();
        if (js.getValue() != b.getValue())
            b.setValue(js.getValue());
	} 
	
	SidePanelToPrimarySliderListener(final MainFrame owner) {
		this.owner = owner;
	}

	final MainFrame owner;

}
