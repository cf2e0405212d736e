/*
 * Reads a token as two ints from a stream and writes it back as nine bytes, a lead byte followed
 * by the same two ints unchanged.
 */
package unnamed;

/** Token of a deleted area: two unused ints. */
public final class IntMarker extends CopyableNode {

    private final int unused1;
    private final int unused2;

    public IntMarker(ByteStream in) {
        unused1 = in.readInt();
        unused2 = in.readInt();
    }

    @Override
    public int getSize() {
        // The size is 1 lead byte plus two 4-byte ints, and it must match what emit writes.
        return 9;
    }

    @Override
    public void emit(DataWriter out) {
        // The lead byte is 43 plus getKind(), so the written byte varies with the kind.
        out.writeByte(43 + getKind());
        out.writeInt(unused1);
        out.writeInt(unused2);
    }

    @Override
    public byte getOpcode() {
        return KIND_REF;
    }

    @Override
    public String getMnemonic() {
        return ErrorCodes.getText(23);
    }
}
