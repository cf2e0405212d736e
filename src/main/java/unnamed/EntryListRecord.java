/*
 * Keeps the breaks in an ArrayList in insertion order, with at most one break per index because
 * addEntry first drops any break with the same index. The size and writer follow that same order:
 * a count, then three shorts per break.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Base of the page-break records: a count, then each break as three 2-byte values. */
public abstract class EntryListRecord extends RecordBase {
    private final List<RangeEntry> entries = new ArrayList<>();

    protected EntryListRecord() {
    }

    /**
     * The count comes first, then one index, from, to triple per break; a repeated index keeps the
     * last triple read.
     */
    protected EntryListRecord(DataReader in) {
        for (int n = in.readUnsignedShort(); n > 0; n--) {
            addEntry(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort());
        }
    }

    /** Adds a break, in place of the one at the same index if there is one. */
    public void addEntry(int index, int from, int to) {
        // Drops any old break with this index first, so a replaced break moves to the end of the
        // order.
        setLength(index);
        entries.add(new RangeEntry(index, from, to));
    }

    /** Removes the break at the given index. */
    public void setLength(int index) {
        // When no break has the index, find returns null, no element is null, and the list stays
        // unchanged.
        entries.remove(find(index));
    }

    /** Returns the break at the given index, or null. */
    public RangeEntry find(int index) {
        for (RangeEntry entry : entries) {
            if (entry.index == index) {
                return entry;
            }
        }
        return null;
    }

    public int count() {
        return entries.size();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /** Returns the indexes of the breaks. */
    public int[] getValues() {
        // Indexes come out in insertion order, not sorted.
        int[] values = new int[entries.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = entries.get(i).index;
        }
        return values;
    }

    public Iterator<RangeEntry> entryIterator() {
        return entries.iterator();
    }

    /**
     * Same as entryIterator; both return the live iterator, so its remove changes the record.
     */
    public Iterator<RangeEntry> iterator() {
        return entries.iterator();
    }

    @Override
    public int getSize() {
        // 2 bytes of count plus 6 per break, e.g. 3 breaks give 20.
        return 2 + 6 * entries.size();
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(entries.size());
        for (RangeEntry entry : entries) {
            out.writeShort(entry.index);
            out.writeShort(entry.from);
            out.writeShort(entry.to);
        }
    }
}
