/*
 * Adds the trial count and the per-trial success probability to Distribution.
 */
package unnamed;

/** Pascal distribution: number of failures before the given number of successes. */
public interface IntegerDistribution extends Distribution {
    int getNumberOfTrials();

    double getProbabilityOfSuccess();
}
