/*
 * Wraps another matcher and inverts its result. The static not factory builds one, and describeTo
 * puts "not " in front of the inner matcher's description.
 */
package unnamed;

/** Matches the items that another matcher does not match. */
public class NotMatcher<T> extends AbstractMatcher<T> {
    private final ItemMatcher<T> matcher;

    public NotMatcher(ItemMatcher<T> matcher) {
        this.matcher = matcher;
    }

    @Factory
    public static <T> ItemMatcher<T> not(ItemMatcher<T> matcher) {
        return new NotMatcher<T>(matcher);
    }

    @Override
    public boolean matches(Object item) {
        return !matcher.matches(item);
    }

    @Override
    public void describeTo(Description description) {
        description.appendText("not ").appendDescriptionOf(matcher);
    }
}
