/*
 * The private constructor means this tag type never has any instances.
 */
package unnamed;

/** Tag type of the {@link ComparableComparator} constructor; never instantiated. */
public final class ComparatorSource {
    private ComparatorSource() {
    }
}
