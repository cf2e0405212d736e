/*
 * Relays Swing change events and property-change events to the owning ValueComponent, which then
 * stores its new value and fires a change carrying the old and new values.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ChangeForwarder implements ChangeListener, PropertyChangeListener {
    public final ValueComponent owner;

    private ChangeForwarder(ValueComponent owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent event) {
        // For owners with this marker name, slider events are dropped while the user is still
        // dragging, so only the final position propagates.
        if (owner.name == "value_IGNORE_ADJUSTING") {
            var slider = ValueComponent.getSlider(owner);
            if (slider.getValueIsAdjusting()) {
                // The user is still adjusting the value.
                return;
            }
        }
        propagateChange();
    }

    public ChangeForwarder(ValueComponent owner, AccessMarker marker) {
        this(owner);
    }

    public void propertyChange(PropertyChangeEvent event) {
        propagateChange();
    }

    private void propagateChange() {
        // The old value is read before setValue and the new one after it, so the event reports
        // what was actually stored.
        var originalValue = ValueComponent.getValue(owner);
        ValueComponent.setValue(owner, owner.getNewValue());
        owner.fireChange(originalValue, ValueComponent.getValue(owner));
    }
}
