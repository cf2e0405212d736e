/*
 * Exponential distribution parameterized by its mean, held in limit, which is checked to be
 * positive on every write. density, cumulative and inverseCumulative use the closed forms. The
 * guess methods give a start point and bounds for a numeric search over the cumulative. lowerBound
 * is fixed at construction and defaults to DEFAULT_LOWER_BOUND.
 */
package unnamed;

import java.io.Serializable;

/**
 * Implementation of the exponential distribution.
 *
 */
public class ExponentialDistribution extends DistributionBase implements ContinuousDistribution, Serializable {

    private static final long serialVersionUID = 2401296428283614780L;

    public static final double DEFAULT_LOWER_BOUND = 1e-9;

    private final double lowerBound;

    private double limit;

    private void checkAndSetLimit(double pLimit) {
        if (pLimit <= 0) {
            throw ErrorFactory.create(ErrorMessage.NOT_POSITIVE_MEAN, pLimit);
        }
        limit = pLimit;
    }

    public double getMean() {
        return getLimit();
    }

    public double getVariance() {
        double limit = getLimit();
        // The variance of an exponential is the square of its mean, e.g. limit 3 gives 9.
        return limit * limit;
    }

    public double getMode() {
        return 0;
    }

    @Deprecated
    public double densityBoxed(Double a) {
        return density(a);
    }

    @Deprecated
    public void setLimit(double pLimit) {
        checkAndSetLimit(pLimit);
    }

    public double getLimit() {
        return limit;
    }

    public ExponentialDistribution(double pLimit) {
        this(pLimit, DEFAULT_LOWER_BOUND);
    }

    public ExponentialDistribution(double pLimit, double pLowerBound) {
        checkAndSetLimit(pLimit);
        this.lowerBound = pLowerBound;
    }

    @Override
    public double getLowerBound() {
        return lowerBound;
    }

    @Override
    public double lowerGuess(double p) {
        return 0;
    }

    public double getUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    @Override
    public double sample() throws IntervalException {
        return sampler.nextExponential(this.limit);
    }

    @Override
    public double initialGuess(double pP) {
        if (pP < 0.5) {
            // For p below 0.5 the answer lies under the median, limit times ln 2, so half the mean
            // is a closer start; e.g. limit 2 starts at 1.
            return getLimit() * 0.5;
        }
        return getLimit();
    }

    @Override
    public double upperGuess(double pP) {
        // cumulative(limit) is 1 - e^-1, about 0.632, so any p under 0.5 has its solution below
        // limit. For larger p the bound widens to Double.MAX_VALUE.
        if (pP < 0.5) {
            return getLimit();
        }
        return Double.MAX_VALUE;
    }

    @Override
    public double density(double x) {
        if (x < 0) {
            return 0.0;
        }
        double limit = getLimit();
        return (MathUtil.exp(-x / limit)) / limit;
    }

    public double cumulative(double a) throws IntervalException {
        double ret;
        if (a <= 0.0) {
            ret = 0.0;
        } else {
            ret = 1.0 - MathUtil.exp(-a / getLimit());
        }
        return ret;
    }

    @Override
    public double inverseCumulative(double p) throws IntervalException {
        if (p < 0.0 || p > 1.0) {
            throw ErrorFactory.create(ErrorMessage.OUT_OF_RANGE, p, 0.0, 1.0);
        }
        double ret;
        // p of exactly 1 maps straight to infinity instead of evaluating log(0).
        if (p == 1.0) {
            ret = Double.POSITIVE_INFINITY;
        } else {
            // Solves p = 1 - exp(-x / limit) for x; e.g. limit 2 and p 0.5 give 2 ln 2, about
            // 1.386.
            ret = -getLimit() * MathUtil.log(1.0 - p);
        }
        return ret;
    }

}
