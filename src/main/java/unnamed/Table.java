/*
 * An immutable list of names compared by content, so two paths with the same names are equal and
 * hash alike.
 */
package unnamed;

import java.util.Arrays;

/** Path of an entry in a compound document: the names of the directories from the root down. */
public class Table {
    private final String[] components;

    /** The root path. */
    public Table() {
        components = new String[0];
    }

    /** The parent path followed by the given names. */
    public Table(Table parent, String[] names) {
        // copyOf pads the new array with nulls, which arraycopy then fills; the parent's array is
        // left unchanged. Example: parent [a] with names [b, c] gives [a, b, c].
        components = Arrays.copyOf(parent.components, parent.components.length + names.length);
        System.arraycopy(names, 0, components, parent.components.length, names.length);
    }

    public int size() {
        return components.length;
    }

    public String get(int i) {
        return components[i];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Table && Arrays.equals(components, ((Table) o).components);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(components);
    }
}
