/*
 * Reads and writes a formula token of three unsigned 16-bit fields that follow one opcode byte,
 * and emits them in the order they were read.
 */
package unnamed;

/** Token of a name of another workbook: external sheet index, name index, reserved. */
public final class VersionedRecord extends CopyableNode {

    private final int sheetIndex;
    private final int nameIndex;
    private final int reserved;

    public VersionedRecord(ByteStream in) {
        sheetIndex = in.readUnsignedShort();
        nameIndex = in.readUnsignedShort();
        reserved = in.readUnsignedShort();
    }

    /** Returns the external sheet index. */
    public int getStart() {
        return sheetIndex;
    }

    /** Returns the name index (from 1). */
    public int getLastIndex() {
        return nameIndex;
    }

    @Override
    public int getSize() {
        // One opcode byte plus three two-byte fields: 1 + 3 × 2 = 7.
        return 7;
    }

    @Override
    public void emit(DataWriter out) {
        // The opcode byte is 57 plus getKind(), and reserved is written back as it was read, so
        // reading and then emitting keeps all 7 bytes.
        out.writeByte(57 + getKind());
        out.writeShort(sheetIndex);
        out.writeShort(nameIndex);
        out.writeShort(reserved);
    }

    @Override
    public byte getOpcode() {
        return KIND_VOID;
    }

    /** The text needs the workbook: see ColorTable.describe. */
    @Override
    public String getMnemonic() {
        throw new UnsupportedOperationException(getClass().getName());
    }
}
