/*
 * Grid of cells sized by getWidth and getHeight, addressed by 0-based x and y, and also an Area.
 */
package unnamed;

/**
 * A simple interface to model grids of varying size.
 *
 */
public interface CellGrid extends Area {


    /**
     * Return the cell at the given position.
     *
     * @param x   the columnn coordinate, 0-based.
     * @param y   the row coordinate, 0-based.
     *
     * @return the cell at the given position.
     */
    Cell cellAt(final int x, final int y);

    /**
     * Return the width of this grid.
     *
     * @return the width of this grid.
     */
    int getWidth();

    /**
     * Return the height of this grid.
     *
     * @return the height of this grid.
     */
    int getHeight();


	/**
	 * Takes x as the column and y as the row, in the same order as cellAt.
	 */
	boolean isValid(final int x, final int y);



}
