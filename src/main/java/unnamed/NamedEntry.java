/*
 * Implementors expose only getName, which is the key used when entries are ordered.
 */
package unnamed;

/** Something with a name, ordered by {@link NameComparator}. */
public interface NamedEntry {
    String getName();
}
