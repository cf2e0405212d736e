/*
 * Record class that only fixes its type code; reading, the two-byte size and writing of the flag
 * word come from FlagWordRecord.
 */
package unnamed;

/** Vertical-centre record (type 0x84): 1 when the sheet is centred down the page. */
public final class FlagRecord extends FlagWordRecord {
    public static final short TYPE_CODE = 0x84;

    public FlagRecord() {
    }

    public FlagRecord(DataReader in) {
        super(in);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
}
