/*
 * Declares how two parent individuals produce a pair of offspring.
 */
package unnamed;

/** Combines two parents into two offspring. */
public interface CrossoverStrategy {
    OffspringPair crossover(Individual first, Individual second);
}
