/*
 * Tests four small helpers: elapsed-time format patterns, name filters that can be negated and
 * merged, a number appender that drops ".0" from whole numbers, and an event adapter that sends
 * matching and non-matching events to separate callbacks.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class Util2PartsTest {
    @Test
    void elapsedPatternTakesOneBracketedUnit() {
        // One bracketed unit is accepted, a second one is rejected.
        new RegexState("[h]:mm:ss.00");
        assertThrows(IllegalArgumentException.class, () -> new RegexState("[h]:[mm]"));
    }

    @Test
    void filterExpressionsMatchAndMerge() {
        // An empty set puts no restriction, so it matches every name.
        FilterExpression all = FilterExpression.of(Set.of());
        FilterExpression ab = FilterExpression.of(Set.of("a", "b"));
        assertTrue(all.isUnrestricted() && all.matches("x"));
        assertTrue(ab.matches("a") && !ab.matches("c") && !ab.isNegated());
        // Merging two positive sets gives their union. Merging with the unrestricted filter
        // returns that same instance.
        FilterExpression abc = ab.merge(FilterExpression.of(Set.of("c")));
        assertTrue(abc.matches("c") && abc.matches("a") && !abc.matches("d"));
        assertSame(all, ab.merge(all));
        FilterExpression notA = new SetFilter(Set.of("a", "z"), true);
        FilterExpression m = ab.merge(notA);
        // The merge is negated: it excludes z, which only the negated set excludes, and allows a,
        // which the positive set lists.
        assertTrue(m.isNegated() && m.matches("a") && m.matches("q") && !m.matches("z"));
        // The positive set lists the only excluded name, a, so the merge excludes nothing.
        assertTrue(new SetFilter(Set.of("a"), true).merge(ab).isUnrestricted());
    }

    @Test
    void numberAppenderWritesWholeNumbersWithoutDecimals() {
        NumberAppender a = new NumberAppender("n");
        StringBuffer b = new StringBuffer();
        a.appendTo(b, 12.0);
        a.append(b, ';');
        a.append(b, 0.25);
        a.append(b, null);
        // 12.0 is written as 12, 0.25 keeps its fraction, and null appends nothing.
        assertEquals("12;0.25", b.toString());
    }

    @Test
    void eventAdapterSplitsMatchesFromMismatchesUnlessSuspended() {
        List<String> log = new ArrayList<>();
        EventHandler h = new EventHandler(1, 2, e -> log.add("m" + e.getCode()), e -> log.add("x" + e.getCode()));
        EventListenerAdapter a = new EventListenerAdapter(h, null);
        // (1, 2) matches and goes to the first callback; (1, 3) goes to the second.
        a.onEvent(new ChangeEvent(1, 2));
        a.onEvent(new ChangeEvent(1, 3));
        h.setSuspended(true);
        // While suspended, events reach neither callback.
        a.onEvent(new ChangeEvent(1, 2));
        assertEquals(List.of("m2", "x3"), log);
    }
}
