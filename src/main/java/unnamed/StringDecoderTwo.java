/*
 * Two casting helpers that return their argument as a String, plus the abstract transform that
 * subclasses implement to shift the references of formula tokens.
 */
package unnamed;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * Also a formula shifter: moves the cell references of formula tokens when rows move.
 */
public abstract class StringDecoderTwo {
    public static String decode(Object text) {
        return (String) text;
    }

    /**
     * Same cast as decode; null passes through as null.
     */
    public static String decodeString(Object text) {
        return (String) text;
    }

    /**
     * Adjusts the tokens in place for a formula on the sheet of the given index; a reference that
     * no longer points anywhere becomes a deleted-reference token. Returns whether any token changed.
     */
    public abstract boolean transform(Instruction[] tokens, int sheetIndex);
}
