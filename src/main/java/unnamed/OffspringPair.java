/*
 * An immutable pair of two Individuals, exposed as public final fields with no getters.
 */
package unnamed;

/** The two offspring of a crossover. */
public class OffspringPair {
    public final Individual first, second;

    public OffspringPair(Individual first, Individual second) {
        this.first = first;
        this.second = second;
    }
}
