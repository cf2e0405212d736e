/*
 * Record with type code 27 that holds a list of range entries, either read from a DataReader or
 * built empty; clone copies the entries one at a time into a new instance.
 */
package unnamed;

import java.util.Iterator;

final public class ConstantTagRecord extends EntryListRecord {
    public static final short TAG = 27;

    @Override
    public short getTypeCode() {
        return 27;
    }

    public ConstantTagRecord(final DataReader in) {
        super(in);
    }

    @Override
    public Object clone() {
        // The copy starts empty, and each entry's index, from and to are re-added through
        // addEntry.
        final EntryListRecord newRec = new ConstantTagRecord();
        final Iterator polys = this.entryIterator();
        while (polys.hasNext()) {
            final RangeEntry poly = (RangeEntry)polys.next();
            newRec.addEntry(poly.index, poly.from, poly.to);
        }
        return newRec;
    }

    public ConstantTagRecord() {
    }
}
