/*
 * Formula token for an error constant: it is read from one code byte, written as a token byte
 * followed by the code, and shown as its error text.
 */
package unnamed;

/** Error constant token: a spreadsheet error code (see ErrorCodes.getText). */
public final class ConstantRef extends SealedBaseNode {

    /** #REF!. */
    public static final ConstantRef INSTANCE = new ConstantRef(23);

    private final int code;

    private ConstantRef(int code) {
        this.code = code;
    }

    public static ConstantRef read(ByteStream in) {
        int code = in.readUnsignedByte();
        // Code 23 reuses the shared INSTANCE; any other code makes a new token.
        return code == 23 ? INSTANCE : new ConstantRef(code);
    }

    @Override
    public int getSize() {
        // Two bytes, matching the two writeByte calls in emit.
        return 2;
    }

    @Override
    public void emit(DataWriter out) {
        out.writeByte(28 + getKind());
        out.writeByte(code);
    }

    @Override
    public String getMnemonic() {
        return ErrorCodes.getText(code);
    }
}
