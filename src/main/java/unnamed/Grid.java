/*
 * Iterable two-dimensional grid of cells. It has a name, a width and height, a default cell, and
 * both nested and flat views of its cells.
 */
package unnamed;

import java.util.Iterator;

public abstract interface Grid<C extends KeyValueStore> extends Iterable<C> {

	Iterator<C> iterator();
	
	public abstract C[][] getCells();
	
	public abstract C getDefaultCell();
	
	public abstract int getWidth();
	
	public abstract C getCell(int xOffset, int yOffset);
	
	public abstract String getName();
	
	public abstract int getHeight();
	
	public abstract C[] getFlatCells();
	
	public abstract int getCellCount();

}
