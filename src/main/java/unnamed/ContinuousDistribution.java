/*
 * Declares the density of a distribution at a real point x.
 */
package unnamed;

/** A distribution with a density. */
public interface ContinuousDistribution {
    double density(double x);
}
