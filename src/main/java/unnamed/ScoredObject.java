/*
 * Caches the result of computeScore on first use, with NaN marking a score not yet computed.
 */
package unnamed;

/** Base of the chromosomes: the score (fitness) is computed once and kept. */
public abstract class ScoredObject implements Individual, Equatable {
    private double score = Double.NaN;

    /** @return the fitness of this chromosome */
    protected abstract double computeScore();

    @Override
    public double getScore() {
        // If computeScore returns NaN, it is called again on every getScore.
        if (Double.isNaN(score)) {
            score = computeScore();
        }
        return score;
    }
}
