/*
 * Adapts the typed matches method to untyped items by casting and supplying a fresh Description.
 */
package unnamed;

/** Matcher of items of type T that describes the mismatch while it tests. */
public abstract class MatcherBase<T> implements ItemMatcher<T> {
    /** Tests the item, writing the reason of a mismatch into mismatchDescription. */
    public abstract boolean matches(T item, Description mismatchDescription);

    @SuppressWarnings("unchecked")
    public boolean matches(Object item) {
        // Null, and any ClassCastException thrown while testing, count as no match; the throwaway
        // Description discards the reason.
        try {
            return item != null && matches((T) item, new Description());
        } catch (ClassCastException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    public void describeMismatch(Object item, Description description) {
        matches((T) item, description);
    }
}
