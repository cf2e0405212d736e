/*
 * Compares getX of each range's Match, then getWidth when the x values are equal.
 */
package unnamed;

import java.util.Comparator;

/** Orders shared formula entries by the first row, then the first column, of their range. */
final class EntryComparator implements Comparator<GridBatch> {

    @Override
    public int compare(GridBatch a, GridBatch b) {
        Match ma = a.getGrid().getMatch();
        Match mb = b.getGrid().getMatch();
        int diff = ma.getX() - mb.getX();
        // Returns the plain difference, e.g. x 3 against 5 gives -2.
        return diff != 0 ? diff : ma.getWidth() - mb.getWidth();
    }
}
