/*
 * Compares two observed points for sorting: nulls come first, then ascending x, with ties broken
 * by y and then by weight. It returns 0 only when all three keys are equal, and the stored
 * analysis takes no part in the comparison.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders points by x, then y, then weight; a null point sorts first.
 */
public class ItemComparator implements Comparator<ObservedPoint> {

	public final PointAnalysis base;
	
    public ItemComparator(final PointAnalysis base) {
    	this.base = base;
	}

    public int compare(final ObservedPoint o1, final ObservedPoint o2) {
        if (o1 == null && o2 == null) {
            return 0;
        }

        if (o1 == null) {
            return -1;
        }

        if (o2 == null) {
            return 1;
        }

        // Each key is checked with < and >, so the result is only ever -1, 0 or 1, and an equal x
        // falls through to y.
        if (o1.getX() < o2.getX()) {
            return -1;
        } else if (o1.getX() > o2.getX()) {
            return 1;
        } else {
            if (o1.getY() < o2.getY()) {
                return -1;
            } else if (o1.getY() > o2.getY()) {
                return 1;
            } else {
                if (o1.getWeight() < o2.getWeight()) {
                    return -1;
                } else if (o1.getWeight() > o2.getWeight()) {
                    return 1;
                } else {
                    return 0;
                }
            }

        }
    }
}
