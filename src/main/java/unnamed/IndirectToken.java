/*
 * Immutable record holding row, column, format index and a packed number; getValue unpacks the
 * number on each call. The reading constructor relies on Java's left-to-right argument evaluation
 * to take the fields in the same order writeTo writes them.
 */
package unnamed;

/** Compact number cell record (type 638): the value is packed into 30 bits (RK form). */
public final class IndirectToken extends RecordBase {
    public static final short TYPE_CODE = 638;
    private final int row;
    private final int column;
    private final int format;
    private final int packed;

    public IndirectToken(int row, int column, int format, int packed) {
        this.row = row;
        this.column = column;
        this.format = format;
        this.packed = packed;
    }

    public IndirectToken(DataReader in) {
        this(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort(), in.readInt());
    }

    /**
     * Unpacks an RK value: bit 1 tells a 30-bit integer from the top 30 bits of a double,
     * bit 0 tells that the value was multiplied by 100.
     */
    public static double unpack(int packed) {
        // With bit 1 set, the arithmetic shift keeps the sign, so 402 gives 100. Otherwise the
        // masked bits become the high word of a double whose low word is zero, so 0x3FF00000 gives
        // 1.0.
        double v = (packed & 2) != 0 ? packed >> 2 : Double.longBitsToDouble((long) (packed & ~3) << 32);
        // A set bit 0 then divides by 100: 403 gives 100 / 100 = 1.0.
        return (packed & 1) != 0 ? v / 100 : v;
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
        return unpack(packed);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // Three 2-byte fields plus one 4-byte field make 10 bytes.
        return 10;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(row);
        out.writeShort(column);
        out.writeShort(format);
        out.writeInt(packed);
    }

    @Override
    public Object clone() {
        return new IndirectToken(row, column, format, packed);
    }
}
