package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Base of the page-break records: a count, then each break as three 2-byte values. */
public abstract class EntryListRecord extends RecordBase {
    private final List<RangeEntry> entries = new ArrayList<>();

    protected EntryListRecord() {
    }

    protected EntryListRecord(DataReader in) {
        for (int n = in.readUnsignedShort(); n > 0; n--) {
            addEntry(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort());
        }
    }

    public void addEntry(int index, int from, int to) {
        entries.add(new RangeEntry(index, from, to));
    }

    public Iterator<RangeEntry> entryIterator() {
        return entries.iterator();
    }

    @Override
    public int getSize() {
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
