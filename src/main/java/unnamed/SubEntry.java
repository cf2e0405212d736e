/*
 * Reads one count record, then exactly as many following records as the count's getWidth() gives.
 */
package unnamed;

/** Cached values of one sheet of an external book: the count record (type 89) and the value records that follow it. */
public final class SubEntry {
    private final Size count;
    private final AbstractRecord[] values;

    public SubEntry(Formats list) {
        // The cast fails with ClassCastException if the next record is not a Size.
        count = (Size) list.next();
        values = new AbstractRecord[count.getWidth()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.next();
        }
    }
}
