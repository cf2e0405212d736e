package unnamed;

/** Top page margin record (type 0x28): the margin in inches. */
public final class LineBlock extends RecordBase implements Writable {
    public static final short TYPE_CODE = 0x28;
    private double value;

    public LineBlock() {
    }

    public LineBlock(DataReader in) {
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
