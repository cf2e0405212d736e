package unnamed;

import java.util.Iterator;

public class IterableMatcher<T> extends MatcherBase<Iterable<T>> {

    private final Matcher2<? super T> matcher;

    @Factory
    public static <U> Matcher2<Iterable<U>> eachOf(final Matcher2<U> itemMatcher) {
        return new IterableMatcher<U>(itemMatcher);
    }

    public IterableMatcher(final Matcher2<? super T> matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean matches(final Iterable<T> actual, final Description mismatchDescription) {
        Iterator<T> it = actual.iterator();
        while (it.hasNext()) {
            T sample = it.next();
            if (!matcher.matches(sample)) {
                mismatchDescription.appendText(MismatchText.decode(""));
                matcher.describeMismatch(sample, mismatchDescription);
                return false;
            }
        }

        return true;
    }

    public void describeTo(final Description description) {
        description.appendText(ExpectedText.decode("")).appendDescriptionOf(matcher);
    }

}
