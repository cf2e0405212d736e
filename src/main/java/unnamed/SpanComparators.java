/*
 * A singleton comparator that sorts LevelSpan objects by their start column, ascending.
 */
package unnamed;

import java.util.Comparator;

/** Orders column spans by their first column. */
public final class SpanComparators implements Comparator {
    public static final Comparator INSTANCE = new SpanComparators();

    private SpanComparators() {
    }

    public static int compare(LevelSpan a, LevelSpan b) {
        // Start 2 against start 5 gives -3, so the earlier span sorts first.
        return a.getStart() - b.getStart();
    }

    @Override
    public int compare(Object a, Object b) {
        return compare((LevelSpan) a, (LevelSpan) b);
    }
}
