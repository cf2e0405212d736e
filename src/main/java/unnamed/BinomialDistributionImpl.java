/*
 * Models the number of failures before a fixed count of successes, where each trial succeeds with
 * a stored probability. The constructor checks both values through the private setters, which the
 * deprecated public setters reuse. probability, cumulativeProbability and inverseCumulative all
 * read the two fields. inverseCumulative answers the two end probabilities directly and hands
 * every other probability to the superclass.
 */
package unnamed;

import java.io.Serializable;

/**
 * Integer distribution of the number of failures before a given number of successes
 * in a sequence of independent trials with a fixed probability of success.
 */
public class BinomialDistributionImpl
    extends AbstractRealDistribution 
    implements IntegerDistribution, Serializable
{

    private static final long serialVersionUID2 = 6751309484392813623L;

    private double probabilityOfSuccess;

    private int numberOfTrials;

    private void setProbabilityInternal(final double p)
    {

        // The range is closed, so 0 and 1 are both accepted; NaN fails both comparisons and is
        // also accepted.
        if (p < 0 || p > 1)
        {
            throw ErrorFactory.create(ErrorMessage.OUT_OF_RANGE, p, 0.0, 1.0);
        }

        probabilityOfSuccess = p;
    }

    private void setNumberOfTrialsInternal(final int trials)
    {

        // Zero trials passes this check; only negative counts are rejected.
        if (trials < 0)
        {
            throw ErrorFactory.create(ErrorMessage.NOT_NEGATIVE, trials);
        }

        numberOfTrials = trials;
    }

    
    /**
     * Creates a distribution with the given number of trials and probability of success.
     * @param trials the number of trials
     * @param probability the probability of success
     */
    public BinomialDistributionImpl(final int trials, final double probability)
    {

        // Trials are checked before probability, so when both are invalid the trials error is the
        // one thrown.
        setNumberOfTrialsInternal(trials);
        setProbabilityInternal(probability);
    }


    public double probability(final int x)
    {

        double ret;

        if (x < 0)
        {
            ret = 0;
        }
        else
        {
            // Computes C(x+r-1, r-1)·p^r·(1-p)^x with r trials; for example r=2, p=0.5, x=1 gives
            // 2·0.25·0.5 = 0.25.
            ret = Combinatorics.binomial(x + numberOfTrials - 1, numberOfTrials - 1) * FastMath.pow(probabilityOfSuccess, numberOfTrials) * FastMath.pow(1.0 - probabilityOfSuccess, x);
        }

        return ret;
    }

    public double getProbabilityOfSuccess()
    {

        return probabilityOfSuccess;
    }

    public int getNumberOfTrials()
    {

        return numberOfTrials;
    }

    @Override
    public int upperBound(final double p)
    {

        // Fixed bracket that ignores p; it is one below Integer.MAX_VALUE.
        return 2147483646;
    }

    @Override
    public int lowerBound(final double p)
    {

        return -1;
    }

    public double getVarianceRatio()
    {

        final double p = getProbabilityOfSuccess();
        final double trials = getNumberOfTrials();
        final double q = 1 - p;

        // For example, r=2 and p=0.5 give 2·0.5/0.25 = 4.
        final double var = trials * q / (p * p);

        return var;

    }

    public double getRatioOfSuccessToFailure()
    {

        final double p = getProbabilityOfSuccess();
        final double trials = getNumberOfTrials();

        // For example, r=2 and p=0.5 give 2·0.5/0.5 = 2.
        final double ratio = trials * (1 - p) / p;

        return ratio;

    }

    @Deprecated
    public void setProbabilityOfSuccess(final double p)
    {

        setProbabilityInternal(p);
    }

    @Deprecated
    public void setNumberOfTrials(final int trials)
    {

        setNumberOfTrialsInternal(trials);
    }

    @Override
    public double cumulativeProbability(final int x) throws IntervalException
    {

        double ret;

        if (x < 0)
        {
            ret = 0.0;
        }
        else
        {
            // Uses the regularized incomplete beta at p with parameters r and x+1; negative x
            // never reaches here and gets 0.
            ret = Beta.regularizedBeta(probabilityOfSuccess, numberOfTrials, x + 1);
        }

        return ret;
    }

    @Override
    public int inverseCumulative(final double p) throws IntervalException
    {

        int ret;

        // Exact comparisons: 0 maps to -1, just below the support start of 0, and 1 maps to
        // Integer.MAX_VALUE.
        if (p == 0.0)
        {
            ret = -1;
        }
        else if (p == 1.0)
        {
            ret = Integer.MAX_VALUE;
        }
        else
        {
            ret = super.inverseCumulative(p);
        }

        return ret;
    }

    public int getSupportLowerBound()
    {

        return 0;
    }

    public int getSupportUpperBound()
    {

        return Integer.MAX_VALUE;
    }
}
