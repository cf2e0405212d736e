/*
 * Stores the four bounds of an area and its sheet in final package-visible fields set once; the
 * constructor checks none of them, so a first bound that lies after a last bound is kept as given.
 */
package unnamed;

/** A formula value that refers to an area of a sheet: first column and row, last column and row, all from 0. */
public final class QuadValue implements TileValue {
    final int firstColumn;
    final int firstRow;
    final int lastColumn;
    final int lastRow;
    final TableRef sheet;

    public QuadValue(int firstColumn, int firstRow, int lastColumn, int lastRow, TableRef sheet) {
        this.firstColumn = firstColumn;
        this.firstRow = firstRow;
        this.lastColumn = lastColumn;
        this.lastRow = lastRow;
        this.sheet = sheet;
    }
}
