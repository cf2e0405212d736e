/*
 * A reference token that reads and writes its three fields unchanged and shows as an error text.
 */
package unnamed;

/** Token of a deleted area of another sheet: external sheet index, two unused ints. */
public final class EndMarker extends CopyableNode {

    private final int sheetIndex;
    private final int unused1;
    private final int unused2;

    public EndMarker(ByteStream in) {
        sheetIndex = in.readUnsignedShort();
        unused1 = in.readInt();
        unused2 = in.readInt();
    }

    @Override
    public int getSize() {
        // 1 token byte, then 2 + 4 + 4 bytes of fields.
        return 11;
    }

    @Override
    public void emit(DataWriter out) {
        // The token byte is 61 offset by getKind(); the unused ints are written back as they were
        // read.
        out.writeByte(61 + getKind());
        out.writeShort(sheetIndex);
        out.writeInt(unused1);
        out.writeInt(unused2);
    }

    @Override
    public byte getOpcode() {
        return KIND_REF;
    }

    @Override
    public String getMnemonic() {
        // The text comes from ErrorCodes for code 23, not from a reference.
        return ErrorCodes.getText(23);
    }
}
