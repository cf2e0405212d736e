package unnamed;

/** Vertical-centre record (type 0x84): 1 when the sheet is centred down the page. */
public final class FlagRecord extends RecordBase {
    public static final short TYPE_CODE = 0x84;
    private int value;

    public FlagRecord() {
    }

    public FlagRecord(DataReader in) {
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
