/*
 * Wraps a slider with a name, a recorded value and a PropertyChangeSupport. The constructor
 * records the slider's current value and registers a ChangeForwarder on the slider. Package-level
 * static accessors let other classes read the slider and read or replace the recorded value, while
 * getNewValue reads the slider live. fireChange sends a "value" event, which PropertyChangeSupport
 * skips when old and new are equal and non-null.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JSlider;

/** Keeps the value of a slider and tells listeners when it changes; under the name "value_IGNORE_ADJUSTING" only once the user lets go. */
public class ValueComponent {
    public final String name;
    private final JSlider slider;
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
    private Object value;

    public ValueComponent(String name, JSlider slider) {
        this.name = name;
        this.slider = slider;
        this.value = slider.getValue();
        slider.addChangeListener(new ChangeForwarder(this, null));
    }

    /** The slider's value now. */
    public Object getNewValue() {
        return slider.getValue();
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        support.addPropertyChangeListener(l);
    }

    public void fireChange(Object oldValue, Object newValue) {
        support.firePropertyChange("value", oldValue, newValue);
    }

    static JSlider getSlider(ValueComponent c) {
        return c.slider;
    }

    static Object getValue(ValueComponent c) {
        return c.value;
    }

    static void setValue(ValueComponent c, Object value) {
        c.value = value;
    }
}
