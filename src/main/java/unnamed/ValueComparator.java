/*
 * Orders SimplexPoints by getValue(), ascending or descending by the given direction. Nulls sort
 * after every non-null point in both directions.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator implements Comparator<SimplexPoint> {
    public final ValueSource source;
    public final SortDirection direction;

    public int compare(SimplexPoint a, SimplexPoint b) {
        if (a == null) {
            return b == null ? 0 : 1;
        } else if (b == null) {
            return -1;
        } else {
            double ka = a.getValue();
            double kb = b.getValue();
            // Double.compare puts NaN above every other value and -0.0 below 0.0; descending order
            // swaps the arguments instead of negating the result.
            return this.direction == SortDirection.ASCENDING ? Double.compare(ka, kb) : Double.compare(kb, ka);
        }
    }

    public ValueComparator(ValueSource source, SortDirection direction) {
        this.source = source;
        this.direction = direction;
    }
}
