/*
 * Event object that carries a source plus the old and new selected values. isValid compares the
 * two with Objects.equals, so a change from null to null counts as no change.
 */
package unnamed;

import java.util.EventObject;
import java.util.Objects;

/** A change of the selected value from its old to its new value. */
public class SelectionEvent extends EventObject {
    private final Object oldValue, newValue;

    public SelectionEvent(Object source, Object oldValue, Object newValue) {
        super(source);
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }

    /** True when the value did change. */
    public boolean isValid() {
        // Example: old value 3 and new value 3 give false; old null and new 3 give true.
        return !Objects.equals(oldValue, newValue);
    }
}
