/*
 * Immutable holder of two untyped values, readable only by subclasses and by this package.
 */
package unnamed;

/** A pair of a first and a second value. */
public class PairBase {
    protected final Object first, second;

    public PairBase(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
