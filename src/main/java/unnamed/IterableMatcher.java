/*
 * A matcher that accepts an Iterable only when the wrapped item matcher accepts every element. It
 * stops at the first element that fails and describes that mismatch.
 */
package unnamed;

import java.util.Iterator;

public class IterableMatcher<T> extends MatcherBase<Iterable<T>> {

    private final ItemMatcher<? super T> matcher;

    @Factory
    public static <U> ItemMatcher<Iterable<U>> eachOf(final ItemMatcher<U> itemMatcher) {
        return new IterableMatcher<U>(itemMatcher);
    }

    public IterableMatcher(final ItemMatcher<? super T> matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean matches(final Iterable<T> actual, final Description mismatchDescription) {
        Iterator<T> it = actual.iterator();
        while (it.hasNext()) {
            T sample = it.next();
            if (!matcher.matches(sample)) {
                // Mismatch text is written only for the first failing element. The remaining
                // elements are not checked.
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
