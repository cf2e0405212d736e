/*
 * Reads and writes a 7-byte token: an opcode byte, a two-byte sheet index, and a four-byte int
 * kept only to be written back unchanged.
 */
package unnamed;

/** Token of a deleted cell of another sheet: external sheet index, unused int. */
public final class ZeroOperand extends CopyableNode {

    private final int sheetIndex;
    private final int unused;

    public ZeroOperand(ByteStream in) {
        sheetIndex = in.readUnsignedShort();
        unused = in.readInt();
    }

    @Override
    public int getSize() {
        return 7;
    }

    @Override
    public void emit(DataWriter out) {
        out.writeByte(60 + getKind());
        out.writeShort(sheetIndex);
        out.writeInt(unused);
    }

    @Override
    public byte getOpcode() {
        return KIND_REF;
    }

    @Override
    public String getMnemonic() {
        // Shows as error text from ErrorCodes rather than as a cell reference.
        return ErrorCodes.getText(23);
    }
}
