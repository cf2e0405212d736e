/*
 * Reads a formula cell through ElementState and renames its getters; the result helpers decode the
 * 64-bit cached value, where top 16 bits of 0xFFFF mark a tagged non-number.
 */
package unnamed;

/**
 * The formula cell record (type 6) as the text readers see it: row, column, format index, the cached result (a
 * number, or a tag byte and 0xFFFF in the last two bytes: 0 text in the next string record, 1 boolean, 2 error,
 * 3 empty text) and the formula's tokens.
 */
public final class MarkupRecord extends ElementState {

    public MarkupRecord(DataReader in) {
        super(in);
    }

    public int getGroup() {
        return getId();
    }

    public int getColumn() {
        return getLevel();
    }

    public int getFormat() {
        return getValue();
    }

    /** Returns the formula's tokens. */
    public Instruction[] getData() {
        return getInstructions();
    }

    private boolean tagged() {
        // All-ones top bits form a NaN bit pattern as a double, so a tagged value cannot be
        // mistaken for a stored number.
        return result >>> 48 == 0xFFFF;
    }

    /** Tells whether the cached result is text, held by the string record that follows. */
    public boolean isSplit() {
        return isAnnotated();
    }

    /** Returns the cell type of the cached result: 0 number, 1 text, 4 boolean, 5 error. */
    public int getResultType() {
        return !tagged() ? 0 : (result & 0xFF) == 1 ? 4 : (result & 0xFF) == 2 ? 5 : 1;
    }

    /** Tells whether the cached result is a boolean. */
    public boolean isBoolean() {
        return tagged() && (result & 0xFF) == 1;
    }

    /** Returns the cached result: the number, or the boolean or error code. */
    public double getResult() {
        // A tagged result keeps its value in bits 16 to 23, read as a signed byte: 0x01 there
        // gives 1.0.
        return tagged() ? (byte) (result >> 16) : Double.longBitsToDouble(result);
    }
}
