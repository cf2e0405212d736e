/*
 * Each inherited DistributionBase method forwards unchanged to one abstract method here, so a
 * subclass implements only the abstract ones.
 */
package unnamed;

/** Distribution base whose functions come under the names of the Cauchy distribution. */
public abstract class ContinuousDistributionBase extends DistributionBase {
    private static final long serialVersionUID = 1L;

    /** @return P(X <= x) */
    public abstract double cdf(double x);

    /** @return x with P(X <= x) = p */
    public abstract double inverseCdf(double p);

    /** @return the upper bracket bound at p */
    public abstract double cumulativeAt(double p);

    /** @return the first guess of the inverse at p */
    public abstract double quantileGuess(double p);

    /** @return the absolute accuracy of the inverse */
    public abstract double getShape();

    /**
     * The pairs are cumulative to cdf, inverseCumulative to inverseCdf, upperGuess to
     * cumulativeAt, initialGuess to quantileGuess and getAccuracy to getShape.
     */
    @Override
    public double cumulative(double x) {
        return cdf(x);
    }

    @Override
    public double inverseCumulative(double p) {
        return inverseCdf(p);
    }

    @Override
    public double upperGuess(double p) {
        return cumulativeAt(p);
    }

    @Override
    public double initialGuess(double p) {
        return quantileGuess(p);
    }

    @Override
    public double getAccuracy() {
        return getShape();
    }
}
