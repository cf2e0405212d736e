/*
 * Extends Distribution with a single accessor, getSigma, returning a double.
 */
package unnamed;

/** Poisson distribution: its mean. */
public interface RateDistribution extends Distribution {
    double getSigma();
}
