/*
 * Label cell record, read from a DataReader and written to a DataWriter in the same order: row,
 * column, format index, text length, then the text through StringCodec.
 */
package unnamed;

/** Label cell record (type 516): row, column, format index and the text. */
public final class CommentRecord extends RecordBase {
    public static final short TYPE_CODE = 516;
    private final int row;
    private final int column;
    private final int format;
    private final String text;

    public CommentRecord(int row, int column, int format, String text) {
        this.row = row;
        this.column = column;
        this.format = format;
        this.text = text;
    }

    public CommentRecord(DataReader in) {
        row = in.readUnsignedShort();
        column = in.readUnsignedShort();
        format = in.readUnsignedShort();
        // The length is passed to StringCodec so that it knows how much text to read.
        int length = in.readUnsignedShort();
        text = StringCodec.read(in, length);
    }

    /**
     * Returns the row; ContentReader places the label's text at this row and at getColumn.
     */
    public int getGroup() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public String getText() {
        return text;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // Must agree with the bytes that writeTo emits; StringCodec supplies the text's share.
        return 6 + StringCodec.getEncodedSize(text);
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(row);
        out.writeShort(column);
        out.writeShort(format);
        // Writes the length as text.length(), which the reading constructor hands back to
        // StringCodec.read.
        out.writeShort(text.length());
        StringCodec.write(out, text);
    }
}
