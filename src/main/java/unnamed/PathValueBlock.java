/*
 * Supplies only the record type; reading and writing the break list come from EntryListRecord.
 */
package unnamed;

/** Vertical page-break record (type 26): the column breaks. */
public final class PathValueBlock extends EntryListRecord {
    public static final short TAG = 26;

    public PathValueBlock() {
    }

    public PathValueBlock(DataReader in) {
        super(in);
    }

    @Override
    public short getTypeCode() {
        return TAG;
    }
}
