/*
 * Abstract output element that carries an integer index starting at NO_INDEX (-1) until assigned;
 * subclasses supply the size, name and the way they write to an ElementOutputStream.
 */
package unnamed;

import java.io.IOException;

public abstract class IndexedElement implements OutputElement {

	private int index;

	public static final int NO_INDEX = -1;

	public IndexedElement() {
		index = NO_INDEX;
	}

	public abstract int getSize();

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public abstract String getName();

	public abstract void write(ElementOutputStream outputStream) throws IOException, ImageFormatException;

}
