/*
 * Formula token read as two unsigned shorts, row then column, and written back with a leading kind
 * byte. It has no formula text, so getMnemonic throws.
 */
package unnamed;

/** Token of a cell of a data table: row and column of the table's first cell. */
public final class ShortOperand extends SealedBaseNode {

    private final int row;
    private final int column;

    public ShortOperand(ByteStream in) {
        row = in.readUnsignedShort();
        column = in.readUnsignedShort();
    }

    @Override
    public int getSize() {
        // One leading byte plus two two-byte fields gives 5 bytes.
        return 5;
    }

    @Override
    public void emit(DataWriter out) {
        // Same field order as the constructor reads: row, then column.
        out.writeByte(2 + getKind());
        out.writeShort(row);
        out.writeShort(column);
    }

    /** A data table cell has no formula text. */
    @Override
    public String getMnemonic() {
        throw new IllegalStateException(getClass().getName());
    }
}
