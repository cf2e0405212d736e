/*
 * Immutable value holding a column, a row and the TableRef of its sheet, all readable within this
 * package.
 */
package unnamed;

/** A formula value that refers to one cell of a sheet: column and row from 0. */
public final class PairValue implements TileValue {
    final int column;
    final int row;
    final TableRef sheet;

    public PairValue(int column, int row, TableRef sheet) {
        this.column = column;
        this.row = row;
        this.sheet = sheet;
    }
}
