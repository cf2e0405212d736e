package unnamed;

/** Object-protection record (type 0x63): 1 when the drawing objects are protected. */
public final class ExtraBlock extends RecordBase {
    public static final short TYPE_CODE = 0x63;
    private int value;

    public ExtraBlock() {
    }

    public ExtraBlock(DataReader in) {
        value = in.readShort();
    }

    public boolean isPresent() {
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
