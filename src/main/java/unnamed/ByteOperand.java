/*
 * Token that only points at a shared formula's home cell: it reads two unsigned 16-bit values and
 * writes them back after a code byte.
 */
package unnamed;

/** Token of a cell whose formula is shared: row and column of the cell that holds it. */
public final class ByteOperand extends SealedBaseNode {

    private final int row;
    private final int column;

    public ByteOperand(ByteStream in) {
        // Row then column, each from 0 to 65535.
        row = in.readUnsignedShort();
        column = in.readUnsignedShort();
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    @Override
    public int getSize() {
        // One code byte and two 2-byte values.
        return 5;
    }

    @Override
    public void emit(DataWriter out) {
        out.writeByte(1 + getKind());
        out.writeShort(row);
        out.writeShort(column);
    }

    /** The token must be replaced by the shared formula first. */
    @Override
    public String getMnemonic() {
        throw new IllegalStateException(getClass().getName());
    }
}
