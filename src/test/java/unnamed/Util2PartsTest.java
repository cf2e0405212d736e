package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.IndexedPropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class Util2PartsTest {
    private static String elapsed(String pattern, double days) {
        StringBuffer b = new StringBuffer();
        new RegexState(pattern).formatValue(b, days);
        return b.toString();
    }

    @Test
    void elapsedFormatCountsBracketedUnitWholeAndWrapsTheOthers() {
        double v = 1.5 + 61.25 / 86400;
        assertEquals("36:01:01", elapsed("[h]:mm:ss", v));
        assertEquals("2161:01.25", elapsed("[mm]:ss.00", v));
        assertEquals("129661", elapsed("[s]", v));
        assertEquals("12:01", elapsed("h:mm", v));
        assertEquals("1 h", elapsed("[h]\\ \\h", 1.0 / 24));
        assertThrows(IllegalArgumentException.class, () -> new RegexState("[h]:[mm]"));
    }

    @Test
    void filterExpressionsMatchAndMerge() {
        FilterExpression all = FilterExpression.of(Set.of());
        FilterExpression ab = FilterExpression.of(Set.of("a", "b"));
        assertTrue(all.isUnrestricted() && all.matches("x"));
        assertTrue(ab.matches("a") && !ab.matches("c") && !ab.isNegated());
        FilterExpression abc = ab.merge(FilterExpression.of(Set.of("c")));
        assertTrue(abc.matches("c") && abc.matches("a") && !abc.matches("d"));
        assertSame(all, ab.merge(all));
        FilterExpression notA = new SetFilter(Set.of("a", "z"), true);
        FilterExpression m = ab.merge(notA);
        assertTrue(m.isNegated() && m.matches("a") && m.matches("q") && !m.matches("z"));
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
        assertEquals("12;0.25", b.toString());
    }

    private static class Dim extends AbstractDimensioned {
        Dim() {
            super(3, null, null, "d");
        }
    }

    @Test
    void removedElementIsReportedWithOwnerLevelUntilUnbound() {
        Dim owner = new Dim();
        ElementSource items = new ElementSource(owner);
        List<IndexedPropertyChangeEvent> seen = new ArrayList<>();
        items.addPropertyChangeListener(e -> seen.add((IndexedPropertyChangeEvent) e));
        Object x = "x", y = "y";
        items.add(x);
        items.add(y);
        owner.getRegistry().fire(new RegistryEvent(y, false));
        owner.getRegistry().fire(new RegistryEvent(y, true));
        assertEquals(1, seen.size());
        assertEquals(1, seen.get(0).getIndex());
        assertEquals(3, seen.get(0).getNewValue());
        items.remove(1);
        owner.getRegistry().fire(new RegistryEvent(y, true));
        assertEquals(1, seen.size());
        assertTrue(owner.isActive());
    }

    @Test
    void eventAdapterSplitsMatchesFromMismatchesUnlessSuspended() {
        List<String> log = new ArrayList<>();
        EventHandler h = new EventHandler(1, 2, e -> log.add("m" + e.getCode()), e -> log.add("x" + e.getCode()));
        ListenerRegistry r = new ListenerRegistry();
        r.register("v", h.listener());
        r.fire("v", new ChangeEvent(1, 2));
        r.fire("v", new ChangeEvent(1, 3));
        r.fire("w", new ChangeEvent(1, 2));
        h.setSuspended(true);
        r.fire("v", new ChangeEvent(1, 2));
        assertEquals(List.of("m2", "x3"), log);
    }
}
