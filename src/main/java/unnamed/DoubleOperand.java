/*
 * Reads an unsigned value of 0 to 65535 from two bytes and writes it back behind a token byte.
 */
package unnamed;

/** Whole number constant token: an unsigned 16-bit value. */
public final class DoubleOperand extends SealedBaseNode {

    private final int value;

    public DoubleOperand(ByteStream in) {
        value = in.readUnsignedShort();
    }

    public int getValue() {
        return value;
    }

    /**
     * One token byte plus the two value bytes.
     */
    @Override
    public int getSize() {
        return 3;
    }

    @Override
    public void emit(DataWriter out) {
        // The token byte is 30 offset by getKind().
        out.writeByte(30 + getKind());
        out.writeShort(value);
    }

    @Override
    public String getMnemonic() {
        return Integer.toString(value);
    }
}
