/*
 * Stores a cell range with short columns and converts it into an Item.
 */
package unnamed;

/** A range of cells in the older form: first row, first column, last row, last column, columns as shorts. */
public class ConvertedItem {
    private final int firstRow;
    private final short firstColumn;
    private final int lastRow;
    private final short lastColumn;

    public ConvertedItem(int firstRow, short firstColumn, int lastRow, short lastColumn) {
        this.firstRow = firstRow;
        this.firstColumn = firstColumn;
        this.lastRow = lastRow;
        this.lastColumn = lastColumn;
    }

    /** Returns the same range as an {@link Item}. */
    public static Item toItem(ConvertedItem range) {
        // Item's constructor takes first row, last row, first column, last column, so the argument
        // order differs from the field order here.
        return new Item(range.firstRow, range.lastRow, range.firstColumn, range.lastColumn);
    }
}
