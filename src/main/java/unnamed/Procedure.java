/*
 * The constructor reads the count and then that many ranges, and writeTo writes them back in the
 * same order, so getSize has to agree with what writeTo emits.
 */
package unnamed;

/** The merged cells record (type 229): the number of ranges, then each cell range. */
public final class Procedure extends RecordBase {
    public static final short TYPE_CODE = 229;

    private final Item[] ranges;

    public Procedure(DataReader in) {
        ranges = new Item[in.readUnsignedShort()];
        for (int i = 0; i < ranges.length; i++) {
            ranges[i] = new Item(in);
        }
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // 2 bytes for the count plus 8 for each range, so 3 ranges make 26 bytes.
        return 2 + 8 * ranges.length;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(ranges.length);
        for (Item range : ranges) {
            range.write(out);
        }
    }
}
