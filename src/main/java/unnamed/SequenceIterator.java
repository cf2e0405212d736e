package unnamed;

import java.util.Iterator;

/** Iterator over the elements of a {@link Sequence}. */
public interface SequenceIterator<T> extends Iterator<T> {
}
