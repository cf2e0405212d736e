/*
 * Iterator that walks a list of ListItem from position zero to its size, throwing
 * NoSuchElementException past the end and UnsupportedOperationException on remove; it keeps the
 * list reference it was given and re-reads its size on each hasNext.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator implements Iterator<ListItem> {

	private int position;
	private final List<ListItem> items;

	public boolean hasNext() {
		return position < items.size();
	}

	public ListItem next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return items.get(position++);
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}
	
	public ReadOnlyListIterator(List<ListItem> inp) {
		items = inp;
		position = 0;
	}
	
}
