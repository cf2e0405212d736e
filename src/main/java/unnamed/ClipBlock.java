package unnamed;

/** Bottom page margin record (type 0x29): the margin in inches. */
public final class ClipBlock extends RecordBase implements Writable {
    public static final short TYPE_CODE = 0x29;
    private double value;

    public ClipBlock() {
    }

    public ClipBlock(DataReader in) {
        value = in.readDouble();
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        return 8;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeDouble(value);
    }
}
