/*
 * Object-protection record whose flag word, read through FlagWordRecord, decides isPresent.
 */
package unnamed;

/** Object-protection record (type 0x63): 1 when the drawing objects are protected. */
public final class ExtraBlock extends FlagWordRecord {
    public static final short TYPE_CODE = 0x63;

    public ExtraBlock() {
    }

    public ExtraBlock(DataReader in) {
        super(in);
    }

    public boolean isPresent() {
        // Only exactly 1 gives true; every other value, other nonzero ones included, gives false.
        return value == 1;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
}
