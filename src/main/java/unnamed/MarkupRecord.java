package unnamed;

/**
 * Formula cell record (type 6): row, column, format index, the cached result (a number, or a
 * tag byte and 0xFFFF in the last two bytes: 0 text in the next string record, 1 boolean, 2 error,
 * 3 empty text), options, and the formula's tokens.
 */
public final class MarkupRecord extends RecordBase {
    public static final short TYPE_CODE = 6;
    private final int row;
    private final int column;
    private final int format;
    private final byte[] result;
    private final int options;
    private final int reserved;
    private final Instruction[] data;

    public MarkupRecord(DataReader in) {
        row = in.readUnsignedShort();
        column = in.readUnsignedShort();
        format = in.readUnsignedShort();
        result = new byte[8];
        in.readFully(result);
        options = in.readUnsignedShort();
        reserved = in.readInt();
        data = Instruction.readAll(in.readUnsignedShort(), in);
    }

    public int getGroup() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getFormat() {
        return format;
    }

    /** Returns the formula's tokens. */
    public Instruction[] getData() {
        return data;
    }

    private boolean tagged() {
        return result[6] == -1 && result[7] == -1;
    }

    /** Tells whether the cached result is text, held by the string record that follows. */
    public boolean isSplit() {
        return tagged() && result[0] == 0;
    }

    /** Returns the cell type of the cached result: 0 number, 1 text, 4 boolean, 5 error. */
    public int getResultType() {
        return !tagged() ? 0 : result[0] == 1 ? 4 : result[0] == 2 ? 5 : 1;
    }

    /** Tells whether the cached result is a boolean. */
    public boolean isBoolean() {
        return tagged() && result[0] == 1;
    }

    /** Returns the cached result: the number, or the boolean or error code. */
    public double getValue() {
        return tagged() ? result[2] : new DataReader(result).readDouble();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        return 22 + Instruction.sumSizes(data);
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(row);
        out.writeShort(column);
        out.writeShort(format);
        out.write(result);
        out.writeShort(options);
        out.writeInt(reserved);
        byte[] tokens = new byte[Instruction.sumSizes(data)];
        Instruction.encode(data, tokens, 0);
        out.writeShort(Instruction.computeSize(data));
        out.write(tokens);
    }
}
