/*
 * Append-only list paired with a map from each element to its first position, so indexOf is a hash
 * lookup rather than a scan.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** A list that finds the index of an element through a hash map. */
public class IndexedList<T> implements Iterable<T> {
    private final List<T> items = new ArrayList<>();
    private final Map<T, Integer> index = new HashMap<>();

    public void add(T item) {
        // putIfAbsent keeps the first position: adding a, b, a gives size 3 and indexOf(a) 0.
        index.putIfAbsent(item, items.size());
        items.add(item);
    }

    public T get(int i) {
        return items.get(i);
    }

    public int size() {
        return items.size();
    }

    /** Returns the index of the first equal element, or -1. */
    public int indexOf(T item) {
        Integer i = index.get(item);
        return i == null ? -1 : i;
    }

    public Iterator<T> iterator() {
        // The iterator cannot remove elements, which keeps the map in step with the list.
        return Collections.unmodifiableList(items).iterator();
    }
}
