/*
 * Reuses MarginRecord for reading and storage, supplying only its own type code.
 */
package unnamed;

/** Bottom page margin record (type 0x29): the margin in inches. */
public final class ClipBlock extends MarginRecord {
    public static final short TYPE_CODE = 0x29;

    public ClipBlock() {
    }

    public ClipBlock(DataReader in) {
        super(in);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
}
