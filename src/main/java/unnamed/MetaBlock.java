package unnamed;

/** Sheet-protection record (type 0x12): 1 when the sheet is protected. */
public final class MetaBlock extends RecordBase {
    public static final short TYPE_CODE = 0x12;
    private int value;

    public MetaBlock(boolean flag) {
        setFlag(flag);
    }

    public MetaBlock(DataReader in) {
        value = in.readShort();
    }

    public boolean isSet() {
        return value == 1;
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
