/*
 * Reads four unsigned 16-bit fields in order (row, column, flags and id) and keeps every byte
 * after them in rest. writeTo writes them back in that same order, and getGroup hands back the
 * row.
 */
package unnamed;

/** Note record (type 28): the cell a comment belongs to, its options and object id; the rest kept as bytes. */
public final class LabelRecord extends RecordBase {
    public static final short TYPE_CODE = 28;
    private final int row;
    private final int column;
    private final int flags;
    private final int id;
    private final byte[] rest;

    public LabelRecord(DataReader in) {
        row = in.readUnsignedShort();
        column = in.readUnsignedShort();
        flags = in.readUnsignedShort();
        id = in.readUnsignedShort();
        rest = in.readBytes();
    }

    public int getGroup() {
        return row;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // Eight bytes for the four shorts plus the kept tail, so a 6-byte tail gives 14.
        return 8 + rest.length;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(row);
        out.writeShort(column);
        out.writeShort(flags);
        out.writeShort(id);
        out.write(rest);
    }
}
