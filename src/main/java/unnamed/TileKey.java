/*
 * A read-only view of a cell; TileValueFactory.valueFor uses getType to choose which value getter
 * to call.
 */
package unnamed;

/** A cell as formula evaluation sees it. */
public interface TileKey {

    /** Returns the row index. */
    int getWidth();

    /** Returns the column index. */
    int getHeight();

    /** Returns the cell type: 0 number, 1 text, 2 formula, 3 blank, 4 truth value, 5 error. */
    int getType();

    double getNumber();

    String getText();

    boolean getBoolean();

    int getErrorCode();
}
