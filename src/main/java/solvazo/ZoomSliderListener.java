/*
 * Copies a slider's value onto the zoom controls' slider, writing only when the values differ.
 */
package solvazo;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ZoomSliderListener implements ChangeListener {
    final MainFrame owner;

    @Override
    public void stateChanged(ChangeEvent e) {
        // The source is cast to JSlider, so this listener must be attached only to sliders.
        javax.swing.JSlider source = (javax.swing.JSlider) e.getSource();
        javax.swing.JSlider target = owner.getZoomControls().getSliderPanel().getSlider();

        if (source.getValue() != target.getValue()) {
            target.setValue(source.getValue());
        }
    }

    ZoomSliderListener(MainFrame owner) {
        this.owner = owner;
    }
}
