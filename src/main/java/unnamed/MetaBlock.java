/*
 * A single-flag record whose getTypeCode always answers 0x12. It is built either from a boolean or
 * by reading a DataReader, and isSet is true only when the stored value is exactly 1.
 */
package unnamed;

/** Sheet-protection record (type 0x12): 1 when the sheet is protected. */
public final class MetaBlock extends FlagWordRecord {
    public static final short TYPE_CODE = 0x12;

    public MetaBlock(boolean flag) {
        setFlag(flag);
    }

    public MetaBlock(DataReader in) {
        super(in);
    }

    public boolean isSet() {
        return value == 1;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
}
