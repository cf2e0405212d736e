/*
 * A flag-word record whose only part of its own is its type code; reading and holding the flag are
 * left to the superclass.
 */
package unnamed;

/** Horizontal-centre record (type 0x83): 1 when the sheet is centred across the page. */
public final class StyleBlock extends FlagWordRecord {
    public static final short TYPE_CODE = 0x83;

    public StyleBlock() {
    }

    public StyleBlock(DataReader in) {
        super(in);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
}
