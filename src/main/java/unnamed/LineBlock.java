/*
 * Reading, fields and writing come from MarginRecord; this class only supplies the type code 0x28.
 */
package unnamed;

/** Top page margin record (type 0x28): the margin in inches. */
public final class LineBlock extends MarginRecord {
    public static final short TYPE_CODE = 0x28;

    public LineBlock() {
    }

    public LineBlock(DataReader in) {
        super(in);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
}
