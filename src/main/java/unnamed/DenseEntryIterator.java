/*
 * Visits indices 0 to size - 1 by moving one shared VectorEntry, so iterating creates no new
 * objects.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator over all the entries of a vector, zeros included; hands back one entry moved to each index in turn. */
public class DenseEntryIterator implements Iterator<VectorEntry> {
    private final VectorEntry entry;
    private final int size;
    private int next;

    public DenseEntryIterator(RealVector vector, int size) {
        this.entry = new VectorEntry(vector);
        this.size = size;
    }

    public boolean hasNext() {
        return next < size;
    }

    public VectorEntry next() {
        if (next >= size) {
            throw new NoSuchElementException();
        }
        // The same entry object comes back on every call, so a caller that keeps it sees its index
        // change on the next call.
        entry.setIndex(next++);
        return entry;
    }
}
