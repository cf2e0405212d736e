/*
 * Turns an array of abscissae into series entries, one per value, kept in array order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The points of a series, in order. */
public class SeriesSet {
    private final List<SeriesEntry> entries = new ArrayList<>();

    /** @param keys the abscissae of the points */
    public SeriesSet(double[] keys) {
        for (double key : keys) {
            entries.add(new SeriesEntry(key));
        }
    }

    /**
     * Hands out the live list itself, so code in the package can change the set.
     */
    static List<SeriesEntry> getEntries(SeriesSet set) {
        return set.entries;
    }
}
