/*
 * Copies the value of the slider that fired the change onto the slider of the owning window's side
 * panel controls.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PrimaryToSidePanelSliderListener
        implements ChangeListener {

    final MainFrame owner;

    PrimaryToSidePanelSliderListener(MainFrame owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        // Values are compared before setValue, so if a listener on the target copies its value
        // back, the values already match and the exchange ends instead of looping.
        JSlider sourceSlider = (JSlider) e.getSource();

        // Get the corresponding slider in the other panel.
        JSlider targetSlider = owner.getSidePanel().getControls().getSlider();

        // Set the state of the target slider to match
        // the state of the source slider.
        if (sourceSlider.getValue() != targetSlider.getValue())
            targetSlider.setValue(sourceSlider.getValue());
    }

}
