/*
 * Reads a 4-byte int and an unsigned 16-bit length. emit writes an opcode byte and then both
 * values back, 7 bytes in all, as getSize says.
 */
package unnamed;

/** Token before the tokens of an area that gave an error: reserved int, length of those tokens. */
public final class ListOperand extends CopyableNode {

    private final int reserved;
    private final int length;

    public ListOperand(ByteStream in) {
        reserved = in.readInt();
        length = in.readUnsignedShort();
    }

    @Override
    public int getSize() {
        return 7;
    }

    @Override
    public void emit(DataWriter out) {
        // The opcode is 39 plus the token's kind, so one byte carries both.
        out.writeByte(39 + getKind());
        out.writeInt(reserved);
        out.writeShort(length);
    }

    @Override
    public byte getOpcode() {
        return KIND_VOID;
    }

    @Override
    public String getMnemonic() {
        return ErrorCodes.getText(23);
    }
}
