/*
 * A token read as a 4-byte reserved value and a 2-byte unsigned length, and written back after an
 * opcode byte of 38 plus getKind, 7 bytes in total.
 */
package unnamed;

/** Token before the tokens of an area that is worked out once: reserved int, length of those tokens. */
public final class ObjectType extends CopyableNode {

    private final int reserved;
    private final int length;

    public ObjectType(ByteStream in) {
        reserved = in.readInt();
        length = in.readUnsignedShort();
    }

    public int getLength() {
        return length;
    }

    @Override
    public int getSize() {
        return 7;
    }

    @Override
    public void emit(DataWriter out) {
        out.writeByte(38 + getKind());
        out.writeInt(reserved);
        out.writeShort(length);
    }

    @Override
    public byte getOpcode() {
        return KIND_VOID;
    }

    @Override
    public String getMnemonic() {
        return "";
    }
}
