/*
 * Pool of distinct PooledStrings, record type 252, that hands out stable indexes: addString
 * returns the position of an equal entry or appends a new one. It keeps two counters, count for
 * every addString call and flags for each distinct entry added. writeTo must run before
 * buildTable, because it stores the offset and value arrays that buildTable copies and shifts.
 */
package unnamed;

import com.twelvemonkeys.io.NullOutputStream;

import java.util.Iterator;

public final class StringPool extends RecordBase {
    /** Holds hidden text: hands its text back as it is given. */
    public static String decode(Object text) {
        return (String) text;
    }

    public static final short TYPE_CODE = 252;
    private int count;
    private int flags;
    private IndexedList<PooledString> entries;
    /**
     * Filled by writeTo from the table it writes; null until then, which makes buildTable throw.
     */
    public int[] offsets;
    public int[] values;
    private PoolIndex index;
    public static final int DEFAULT_LEN = 12;
    public static final int INITIAL_CAPACITY = 4;
    public static final int MAX_ID = 8216;
    private static final PooledString EMPTY_KEY = new PooledString("");

    public int getSize() {
        // 8 covers the two int counters that the stream constructor reads before the entries; each
        // entry adds its own size.
        int size = 8;
        for (PooledString e : this.entries) {
            size += e.getSize();
        }
        return size;
    }

    @Override
    public void writeTo(DataWriter stream) {
        IndexedTable table = new IndexedTable(this.entries, getCounter(), getFlags());
        table.write(stream);
        this.offsets = table.getPrimaryValues();
        this.values = table.getSecondaryValues();
    }

    public int getCount() {
        // Counts distinct entries, unlike getCounter, which counts every addString call.
        return this.entries.size();
    }

    public OffsetTable buildTable(int shift) {
        if ((this.offsets == null) || (this.values == null)) {
            throw new IllegalStateException(PrefixText.decode(""));
        }
        OffsetTable result = new OffsetTable();
        result.setKind((short) 8);

        // The clones keep the stored arrays unshifted, so different shifts don't add up: offsets
        // [0, 40] with shift 100 give [100, 140] on every call.
        int[] newOffsets = (int[]) this.offsets.clone();
        int[] newValues = (int[]) this.values.clone();
        for (int i = 0; i < newOffsets.length; i++) {
            newOffsets[i] += shift;
        }
        result.setOffsets(newOffsets, newValues);

        return result;
    }

    // returns the index of an equal entry, adding the string first if it is new
    public int addString(PooledString value) {
        // Incremented even for duplicates and nulls; adding a, b, a gives count 3, flags 2 and
        // indexes 0, 1, 0 when indexOf finds the earlier equal string.
        this.count += 1;
        if (value == null) {
            value = EMPTY_KEY;
        }
        int loc = this.entries.indexOf(value);
        int result;
        if (loc != -1) {
            result = loc;
        } else {
            // The size before PoolIndex.add is the new entry's index if that call appends to
            // entries.
            result = this.entries.size();
            this.flags += 1;
            PoolIndex.add(this.entries, value);
        }

        return result;
    }

    public StringPool(DataReader reader) {
        this.count = reader.readInt();
        this.flags = reader.readInt();
        this.entries = new IndexedList();
        // The index is built on this same entries list and then reads from the stream with the
        // flags value just read, so the two header ints must come first.
        this.index = new PoolIndex(this.entries);
        this.index.read(this.flags, reader);
    }

    public int getFlags() {
        return this.flags;
    }

    public PoolIndex getLookup() {
        return this.index;
    }

    public Iterator<PooledString> iterator() {
        return this.entries.iterator();
    }

    public PooledString getString(int position) {
        return (PooledString) this.entries.get(position);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    public StringPool() {
        this.count = 0;
        this.flags = 0;
        this.entries = new IndexedList();
        this.index = new PoolIndex(this.entries);
    }

    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append(NullOutputStream.b(""));
        // Counters print in hex, so a count of 26 shows as 1a.
        result.append(PrefixText.decode(""))
            .append(Integer.toHexString(getCounter()))
            .append("\n");
        result.append(NullOutputStream.b(""))
            .append(Integer.toHexString(getFlags()))
            .append("\n");
        for (int i = 0; i < this.entries.size(); i++) {
            PooledString e = (PooledString) this.entries.get(i);
            result.append(PrefixText.decode("") + i + NullOutputStream.b("")).append(e.getValue()).append("\n");
        }
        result.append(PrefixText.decode(""));
        return result.toString();
    }

    public int getCounter() {
        return this.count;
    }

    /**
     * Casts its argument to String; a non-String argument throws ClassCastException and null
     * passes through as null.
     */
    public static String text(Object text) {
        return (String) text;
    }
}
