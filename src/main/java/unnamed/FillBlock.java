package unnamed;

/** Right page margin record (type 0x27): the margin in inches. */
public final class FillBlock extends RecordBase implements Writable {
    public static final short TYPE_CODE = 0x27;
    private double value;

    public FillBlock() {
    }

    public FillBlock(DataReader in) {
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
