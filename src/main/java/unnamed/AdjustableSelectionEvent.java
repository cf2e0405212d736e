/*
 * Adds the adjusting flag to the change's source, old value and new value.
 */
package unnamed;

/** A selection change that may be one of a series still under way. */
public class AdjustableSelectionEvent extends SelectionEvent {
    /**
     * Fixed at construction, so a listener can skip the work while this is true and act on the
     * final event.
     */
    private final boolean adjusting;

    public AdjustableSelectionEvent(Object source, Object oldValue, Object newValue, boolean adjusting) {
        super(source, oldValue, newValue);
        this.adjusting = adjusting;
    }

    /** True while more changes of the series follow. */
    public boolean isAdjusting() {
        return adjusting;
    }
}
