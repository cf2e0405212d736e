/*
 * Returns the difference of the two getSize values, so smaller sizes sort first. An argument of
 * any other type fails the cast with ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders IndexedElement objects by ascending size.
 */
public final class ByIndexComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		IndexedElement element1 = (IndexedElement) o1;
		IndexedElement element2 = (IndexedElement) o2;

		return element1.getSize() - element2.getSize();
	}
}
