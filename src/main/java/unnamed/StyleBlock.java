package unnamed;

/** Horizontal-centre record (type 0x83): 1 when the sheet is centred across the page. */
public final class StyleBlock extends RecordBase {
    public static final short TYPE_CODE = 0x83;
    private int value;

    public StyleBlock() {
    }

    public StyleBlock(DataReader in) {
        value = in.readShort();
    }

    public void setFlag(boolean flag) {
        value = flag ? 1 : 0;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(value);
    }
}
