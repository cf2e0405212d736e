package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * iterator over a vector entries, skipping zero values
 *
 */
public class MatrixEntryIterator implements Iterator<VectorEntry> {

	/** the vector underlying the MatrixEntryIterator */
	public final AbstractRealVector matrix;
	/** entry with the current index */
	private VectorEntry entry;
	/** next entry. */
	private VectorEntry cursor;
	/** total dimension of the vector. */
	private final int size;

	/**
     * build a MatrixEntryIterator for the given vector.
     *
     * @param matrix RealVector to build entries for
     */
	public MatrixEntryIterator(AbstractRealVector matrix) {
		this.matrix = matrix;
		this.size = matrix.getDimension();
		entry = new VectorEntry(matrix);
		cursor = new VectorEntry(matrix);
		if (cursor.getValue() == 0.0)
			advance(cursor);
	}

	/** {@inheritDoc} */
	public VectorEntry next() {
		final int index = cursor.getIndex();
		if (index < 0)
			throw new NoSuchElementException();
		entry.setIndex(index);
		advance(cursor);
		return entry;
	}

	/**
	 * This operation is not supported.
	 *
	 * @throws NotImplementedException always
	 */
	public void remove() {
		throw new NotImplementedException(ErrorMessage.UNSUPPORTED_OPERATION, new Object[0]);
	}

	/** {@inheritDoc} */
	public boolean hasNext() {
		return cursor.getIndex() >= 0;
	}

	/**
	 * Moves the given entry to the next non-zero value, or to index -1 past the end.
	 */
	public void advance(final VectorEntry e) {
		if (e == null) {
			return;
		}
		do {
			e.setIndex(e.getIndex() + 1);
		} while (e.getIndex() < size && e.getValue() == 0);
		if (e.getIndex() >= size) {
			e.setIndex(-1);
		}
	}
}
