/*
 * Lets a matcher built on a string pattern implement only the string test and its relation word;
 * the Object test and the descriptions are built from those two.
 */
package unnamed;

/** Base of the matchers; the string matchers test an item against their pattern. */
public abstract class AbstractMatcher<T> implements ItemMatcher<T> {
    protected String pattern;

    protected AbstractMatcher() {
    }

    protected AbstractMatcher(String pattern) {
        this.pattern = pattern;
    }

    /** A String item is tested by {@link #matches(String)}; other items do not match. */
    public boolean matches(Object item) {
        // A null or non-string item gives false without calling the string test.
        return item instanceof String && matches((String) item);
    }

    /** The test of a string matcher, which overrides this. */
    public boolean matches(String item) {
        throw new UnsupportedOperationException();
    }

    /** The relation of a string matcher to its pattern, which it overrides. */
    public String describe() {
        throw new UnsupportedOperationException();
    }

    public void describeTo(Description description) {
        // Appends the relation word and then the pattern, with no separator added here.
        description.appendText(describe()).appendText(pattern);
    }

    public void describeMismatch(Object item, Description description) {
        description.appendText(String.valueOf(item));
    }
}
