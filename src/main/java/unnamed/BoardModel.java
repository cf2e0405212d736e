/*
 * Extends GridSized, so a board gives its size along with each cell lookup.
 */
package unnamed;

/** The cells of a board, by row and column. */
public interface BoardModel extends GridSized {
   Cell getCell(int row, int column);
}
