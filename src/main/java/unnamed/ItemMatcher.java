/*
 * Declares three calls: test an object, describe what is expected, and describe why an object
 * failed.
 */
package unnamed;

/** Tests whether an item fits, and describes itself and the mismatches it finds. */
public interface ItemMatcher<T> {
    boolean matches(Object item);

    void describeTo(Description description);

    void describeMismatch(Object item, Description description);
}
