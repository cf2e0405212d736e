package unnamed;

import com.twelvemonkeys.util.NullMap;

public class NullMapFactory<T> extends BaseValueMatcher<T> {
    @FactoryMethod
    public static <T> ValueMatcher<T> emptyMapOf(Class<T> type) {
        return new NullMapFactory<>();
    }

    public boolean isNullValue(Object item) {
        return item == null;
    }

    public void writeTo(MatchDescription description) {
        description.appendText(NullMap.b(""));
    }

    @FactoryMethod
    public static ValueMatcher<Object> emptyMap() {
        return new NullMapFactory<>();
    }

    @FactoryMethod
    public static <T> ValueMatcher<T> wrapEmptyMap(Class<T> type) {
        return NotMatcher.not(emptyMapOf(type));
    }

    @FactoryMethod
    public static ValueMatcher<Object> wrapDefaultEmptyMap() {
        return NotMatcher.not(emptyMap());
    }
}
