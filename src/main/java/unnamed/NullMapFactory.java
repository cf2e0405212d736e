/*
 * Matcher that matches only null, with factory methods for it and for its negation through
 * NotMatcher, which matches everything non-null.
 */
package unnamed;

import com.twelvemonkeys.util.NullMap;

public class NullMapFactory<T> extends AbstractMatcher<T> {
    @Factory
    public static <T> ItemMatcher<T> emptyMapOf(Class<T> type) {
        return new NullMapFactory<>();
    }

    public boolean matches(Object item) {
        return item == null;
    }

    public void describeTo(Description description) {
        description.appendText(NullMap.b(""));
    }

    @Factory
    public static ItemMatcher<Object> emptyMap() {
        return new NullMapFactory<>();
    }

    @Factory
    public static <T> ItemMatcher<T> wrapEmptyMap(Class<T> type) {
        return NotMatcher.not(emptyMapOf(type));
    }

    @Factory
    public static ItemMatcher<Object> wrapDefaultEmptyMap() {
        return NotMatcher.not(emptyMap());
    }
}
