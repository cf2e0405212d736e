/*
 * An immutable number cell record that reads and writes row, column and format as 2-byte fields
 * followed by an 8-byte double, 14 bytes in all. clone builds a new instance from the same four
 * values.
 */
package unnamed;

/** Number cell record (type 515): row, column, format index and the value. */
public final class NumberToken extends RecordBase {
    public static final short TYPE_CODE = 515;
    private final int row;
    private final int column;
    private final int format;
    private final double value;

    public NumberToken(int row, int column, int format, double value) {
        this.row = row;
        this.column = column;
        this.format = format;
        this.value = value;
    }

    public NumberToken(DataReader in) {
        // Java evaluates the arguments left to right, so the stream must supply row, column,
        // format and then value, in that order.
        this(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort(), in.readDouble());
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getFormat() {
        return format;
    }

    public double getValue() {
        return value;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        return 14;
    }

    @Override
    public void writeTo(DataWriter out) {
        // Row, column and format must lie in 0..65535 to read back unchanged, because the reading
        // constructor uses readUnsignedShort.
        out.writeShort(row);
        out.writeShort(column);
        out.writeShort(format);
        out.writeDouble(value);
    }

    @Override
    public Object clone() {
        return new NumberToken(row, column, format, value);
    }
}
