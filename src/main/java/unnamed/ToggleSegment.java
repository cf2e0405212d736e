package unnamed;

/** Scenario-protection record (type 0xDD): 1 when the scenarios are protected. */
public final class ToggleSegment extends RecordBase {
    public static final short TYPE_CODE = 0xDD;
    private int value;

    public ToggleSegment() {
    }

    public ToggleSegment(DataReader in) {
        value = in.readShort();
    }

    public boolean isEnabled() {
        return value == 1;
    }

    public void setEnabled(boolean flag) {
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
