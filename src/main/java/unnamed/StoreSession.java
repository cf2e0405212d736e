/*
 * Wraps one evaluation result that is fixed at construction; the constructor does not reject null.
 */
package unnamed;

/** The value that a formula cell evaluates to (see StoreAdapter). */
public final class StoreSession {

    private final MarkerInterface value;

    public StoreSession(MarkerInterface value) {
        this.value = value;
    }

    public MarkerInterface getValue() {
        return value;
    }
}
