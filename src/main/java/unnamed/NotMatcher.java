package unnamed;

/** Matches the items that another matcher does not match. */
public class NotMatcher<T> extends AbstractMatcher<T> {
    private final Matcher2<T> matcher;

    public NotMatcher(Matcher2<T> matcher) {
        this.matcher = matcher;
    }

    @Factory
    public static <T> Matcher2<T> not(Matcher2<T> matcher) {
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
