/*
 * Formula value laid out as a grid of cell values, with its dimensions and shape tests.
 */
package unnamed;

/** A rectangle of formula values. */
public interface MatrixValue extends TileValue {

    int getRowCount();

    int getColumnCount();

    /** Returns the value at (row, column), both counted from 0. */
    TileValue get(int row, int column);

    boolean isSingleRow();

    boolean isSingleColumn();
}
