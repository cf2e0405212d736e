/*
 * Accumulates text in one builder, and each append returns this so calls can be chained. A matcher
 * given to appendDescriptionOf writes its description into that same builder.
 */
package unnamed;

/** Text that matchers write their descriptions into. */
public class Description {
    private final StringBuilder text = new StringBuilder();

    public Description appendText(String s) {
        text.append(s);
        return this;
    }

    public Description appendDescriptionOf(ItemMatcher<?> matcher) {
        matcher.describeTo(this);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
