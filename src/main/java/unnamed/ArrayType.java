/*
 * Reads a 2-byte length from the token stream and writes it back after a single opcode byte, so
 * its size is always 3.
 */
package unnamed;

/** Token before the tokens of a reference expression that is worked out once: length of those tokens. */
public final class ArrayType extends CopyableNode {

    private final int length;

    public ArrayType(ByteStream in) {
        length = in.readUnsignedShort();
    }

    public int getLength() {
        return length;
    }

    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public void emit(DataWriter out) {
        // The written byte is 41 plus the kind, followed by the stored length.
        out.writeByte(41 + getKind());
        out.writeShort(length);
    }

    @Override
    public byte getOpcode() {
        return KIND_REF;
    }

    @Override
    public String getMnemonic() {
        return "";
    }
}
