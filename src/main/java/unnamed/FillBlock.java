/*
 * Record class for the right margin that only fixes its type code; reading, size and writing of
 * the margin come from MarginRecord.
 */
package unnamed;

/** Right page margin record (type 0x27): the margin in inches. */
public final class FillBlock extends MarginRecord {
    public static final short TYPE_CODE = 0x27;

    public FillBlock() {
    }

    public FillBlock(DataReader in) {
        super(in);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
}
