/*
 * Base of one-byte operator tokens: subclasses supply only their code byte and their formatting.
 * The final methods fix the size at 1, mark the token as resolved and make emit write the code
 * byte, so no subclass can change that layout.
 */
package unnamed;

/** Base of the operator tokens: one byte, the token code; written out from their operands by format. */
public abstract class FixedByteOp extends NumericFormat {

    /** Returns the token code. */
    public abstract byte getValue();

    @Override
    public final boolean isResolved() {
        return true;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void emit(DataWriter out) {
        out.writeByte(getValue());
    }

    /** An operator has no text of its own: see {@link #format(String[])}. */
    @Override
    public final String getMnemonic() {
        // Throws for every operator, naming the concrete class, so callers must turn operators
        // into text through format instead.
        throw new UnsupportedOperationException(getClass().getName());
    }
}
