/*
 * Reads one 8-byte double. emit writes an opcode byte (31 plus the token kind) and then the
 * double, the 9 bytes that getSize reports.
 */
package unnamed;

/** Number constant token: an 8-byte floating-point value. */
public final class LongOperand extends SealedBaseNode {

    private final double value;

    public LongOperand(ByteStream in) {
        value = in.readDouble();
    }

    public double getValue() {
        return value;
    }

    @Override
    public int getSize() {
        return 9;
    }

    @Override
    public void emit(DataWriter out) {
        out.writeByte(31 + getKind());
        out.writeDouble(value);
    }

    @Override
    public String getMnemonic() {
        return text(value);
    }

    /** Returns a number as formula text: whole numbers without decimals. */
    static String text(double value) {
        // 3.0 gives "3" and 2.5 gives "2.5"; the 1e15 bound sends 1e15 itself to "1.0E15", and NaN
        // fails the equality test, so it prints "NaN".
        return value == Math.rint(value) && Math.abs(value) < 1e15 ? Long.toString((long) value) : Double.toString(value);
    }
}
