/*
 * Orders Comparable values by their own compareTo. The public constructor ignores its
 * ComparatorSource argument.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public class ComparableComparator<T extends Comparable<T>> implements
		Comparator<Comparable<T>>, Serializable {
	private static final long serialVersionUID = -3852193713161395148L;

	public ComparableComparator(final ComparatorSource ctx) {
		this();
	}

	private ComparableComparator() {
	}

	@SuppressWarnings("unchecked")
	public int compare(final Comparable<T> a, final Comparable<T> b) {
		// Casts b to T without a check; a null a throws NullPointerException.
		return a.compareTo((T) b);
	}
}
