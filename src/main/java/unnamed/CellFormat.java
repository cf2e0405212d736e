/*
 * Immutable pair of a number format index and its pattern, both set once in the constructor.
 */
package unnamed;

/** The number format of a cell: its index in the workbook and its pattern (null for a built-in one). */
public final class CellFormat {
    private final int index;
    private final String pattern;

    public CellFormat(int index, String pattern) {
        this.index = index;
        this.pattern = pattern;
    }

    /** Returns the number format index. */
    public int getFontName() {
        return index;
    }

    /** Returns the number format pattern, null for a built-in format. */
    public String getFontSize() {
        return pattern;
    }
}
