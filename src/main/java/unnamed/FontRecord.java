/*
 * Holds one cell's row, column, format and string-table index, and reads and writes them in the
 * same order: three unsigned 16-bit values, then a 32-bit index.
 */
package unnamed;

/** Cell record (type 253) whose text is an index into the shared string table. */
public final class FontRecord extends RecordBase {
    public static final short TYPE_CODE = 253;
    private final int row;
    private final int column;
    private final int format;
    private final int index;

    public FontRecord(int row, int column, int format, int index) {
        this.row = row;
        this.column = column;
        this.format = format;
        this.index = index;
    }

    public FontRecord(DataReader in) {
        // Java evaluates arguments left to right, so the stream is read as row, column, format,
        // then index, which is the order writeTo writes them.
        this(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort(), in.readInt());
    }

    public int getGroup() {
        // Returns the row.
        return row;
    }

    public int getColumn() {
        return column;
    }

    /** Returns the index of the text in the shared string table. */
    public int getIndex() {
        return index;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // Row, column and format take 2 bytes each and the index 4, for 10 in all.
        return 10;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(row);
        out.writeShort(column);
        out.writeShort(format);
        out.writeInt(index);
    }
}
