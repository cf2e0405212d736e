/*
 * Carries the affected value and whether it was removed; false from isRemoveEvent means it
 * changed.
 */
package unnamed;

/** Tells the listeners of a value that it changed or was removed. */
public class RegistryEvent {
    public final Object value;
    private final boolean removed;

    public RegistryEvent(Object value, boolean removed) {
        this.value = value;
        this.removed = removed;
    }

    public boolean isRemoveEvent() {
        return removed;
    }
}
