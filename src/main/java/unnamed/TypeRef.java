/*
 * Reads or builds a five-byte formula token that refers to a defined name. The index is stored
 * from 1: the int constructor adds one and getIndex subtracts it, so index 0 is written as 1. emit
 * writes one opcode byte and two shorts, matching getSize, while getMnemonic always throws.
 */
package unnamed;

/** Token of a defined name of the workbook: name index (from 1), reserved. */
public final class TypeRef extends CopyableNode {

    private final int nameIndex;
    private final int reserved;

    public TypeRef(ByteStream in) {
        nameIndex = in.readUnsignedShort();
        reserved = in.readUnsignedShort();
    }

    /** Makes the token of the name of an index (from 0). */
    public TypeRef(int index) {
        nameIndex = index + 1;
        reserved = 0;
    }

    public int getIndex() {
        return nameIndex - 1;
    }

    @Override
    public int getSize() {
        return 5;
    }

    @Override
    public void emit(DataWriter out) {
        out.writeByte(35 + getKind());
        out.writeShort(nameIndex);
        out.writeShort(reserved);
    }

    @Override
    public byte getOpcode() {
        return KIND_REF;
    }

    /** The text needs the workbook's names. */
    @Override
    public String getMnemonic() {
        throw new UnsupportedOperationException(getClass().getName());
    }
}
