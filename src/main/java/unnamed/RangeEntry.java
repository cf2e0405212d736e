/*
 * An immutable triple set once by the constructor, with no bounds checked.
 */
package unnamed;

/** A page break: the row or column before which it falls, and the columns or rows it spans. */
public final class RangeEntry {
    public final int index;
    public final int from;
    public final int to;

    public RangeEntry(int index, int from, int to) {
        this.index = index;
        this.from = from;
        this.to = to;
    }
}
