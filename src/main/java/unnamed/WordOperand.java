/*
 * Reads and writes an area token that begins with a two-byte external sheet index and leaves the
 * area itself to readFrom and writeTo of BoundedRange. Its text needs sheet names from the
 * workbook.
 */
package unnamed;

/** Area reference token into another sheet: external sheet index, then the area. */
public final class WordOperand extends BoundedRange implements NamedValue, TokenElement {

    private final int sheetIndex;

    public WordOperand(ByteStream in) {
        sheetIndex = in.readUnsignedShort();
        // The sheet index comes before the area both when read and when written.
        readFrom(in);
    }

    @Override
    public int getIndex() {
        return sheetIndex;
    }

    @Override
    public String format(SheetNameSource workbook) {
        return TokenFormat.format(workbook, sheetIndex, formatRange());
    }

    /** The text needs the workbook: see {@link #format(SheetNameSource)}. */
    @Override
    public String getMnemonic() {
        throw new UnsupportedOperationException(getClass().getName());
    }

    @Override
    public int getSize() {
        // One opcode byte plus two bytes of sheet index leaves 8 bytes, which is what writeTo must
        // write for getSize to agree with emit.
        return 11;
    }

    @Override
    public void emit(DataWriter out) {
        out.writeByte(59 + getKind());
        out.writeShort(sheetIndex);
        writeTo(out);
    }
}
