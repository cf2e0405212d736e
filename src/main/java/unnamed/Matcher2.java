package unnamed;

/** Tests whether an item fits, and describes itself and the mismatches it finds. */
public interface Matcher2<T> {
    boolean matches(Object item);

    void describeTo(Description description);

    void describeMismatch(Object item, Description description);
}
