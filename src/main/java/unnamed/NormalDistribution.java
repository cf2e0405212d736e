/*
 * Normal distribution with a mean and a strictly positive standard deviation. It gives density,
 * cumulative probability through the error function, samples from the inherited random generator,
 * and an inverse CDF that uses the base class except at p of 0 or 1. The accuracy is stored only
 * for the base class to read through getAccuracy. Mean and deviation are changed only through
 * private setters, which the deprecated public setters call.
 */
package unnamed;

import java.io.Serializable;

public class NormalDistribution extends DistributionBase implements Generator, Serializable {
    public static final double DEFAULT_ACCURACY = 1.0E-9;
    private static final long serialVersionUID = 8589540077390120676L;
    private static final double SQRT_TWO_PI;
    private double mean;
    private double standardDeviation;
    private final double accuracy;

    public NormalDistribution(final double mean, final double sd) {
        this(mean, sd, 1.0E-9);
    }

    public double cumulativeProbability(final double x) throws IntervalException {
        final double dev = x - this.mean;
        // Past 40 standard deviations the tail is returned as exactly 0 or 1 without calling erf;
        // for example, mean 0, sd 1 and x = -50 give 0.
        if (FastMath.abs(dev) > 40.0 * this.standardDeviation) {
            return (dev < 0.0) ? 0.0 : 1.0;
        }
        // Phi(x) = (1 + erf((x - mean) / (sd * sqrt 2))) / 2; at x = mean the erf term is 0,
        // giving 0.5.
        return 0.5 * (1.0 + ErrorFunctions.erf(dev / (this.standardDeviation * FastMath.sqrt(2.0))));
    }

    @Override
    public double quantile(final double p) {
        return (p < 0.5) ? (this.mean - this.standardDeviation) : ((p > 0.5) ? (this.mean + this.standardDeviation) : this.mean);
    }

    @Override
    public double cumulativeLimit(final double p) {
        return (p < 0.5) ? this.mean : Double.MAX_VALUE;
    }

    private void setMean2(final double mean) {
        this.mean = mean;
    }

    public NormalDistribution(final double mean, final double sd, final double inverseCumAccuracy) {
        // Defaults are set before the setters run, and setStandardDeviation throws for sd <= 0, so
        // a bad deviation stops construction.
        this.mean = 0.0;
        this.standardDeviation = 1.0;
        this.setMean2(mean);
        this.setStandardDeviation(sd);
        this.accuracy = inverseCumAccuracy;
    }

    public double getVariance() {
        final double sd = this.getStandardDeviation();
        return sd * sd;
    }

    @Override
    public double density(final double x) {
        final double x2 = x - this.mean;
        // Gaussian density exp(-(x - mean)^2 / (2 sd^2)) / (sd sqrt(2 pi)); at x = mean with sd 1
        // this is about 0.3989.
        return FastMath.exp(-x2 * x2 / (2.0 * this.standardDeviation * this.standardDeviation)) / (this.standardDeviation * NormalDistribution.SQRT_TWO_PI);
    }

    public double getSupremum() {
        return Double.POSITIVE_INFINITY;
    }

    public NormalDistribution() {
        this(0.0, 1.0);
    }

    public double getInfimum() {
        return Double.NEGATIVE_INFINITY;
    }

    @Deprecated
    public double density(final Double x) {
        return this.density((double)x);
    }

    @Override
    public double lowerBound(final double p) {
        return (p < 0.5) ? -1.7976931348623157E308 : this.mean;
    }

    public double getStandardDeviation() {
        return this.standardDeviation;
    }

    @Override
    public double sample() throws IntervalException {
        return random.nextGaussian(this.mean, this.standardDeviation);
    }

    @Override
    public double inverseCumulativeProbability(final double p) throws IntervalException {
        // The inverse CDF is unbounded at both ends, so these two cases return infinities instead
        // of going to the base-class search.
        if (p == 0.0) {
            return Double.NEGATIVE_INFINITY;
        }
        if (p == 1.0) {
            return Double.POSITIVE_INFINITY;
        }
        return super.inverseCumulativeProbability(p);
    }

    private void setStandardDeviation(final double sd) {
        if (sd <= 0.0) {
            throw ErrorFactory.argumentError(ErrorMessage.NOT_POSITIVE_STANDARD_DEVIATION, sd);
        }
        this.standardDeviation = sd;
    }

    public double getMean() {
        return this.mean;
    }

    @Override
    public double getAccuracy() {
        return this.accuracy;
    }

    @Deprecated
    public void setMean(final double mean) {
        this.setMean2(mean);
    }

    @Deprecated
    public void setStandardDeviation2(final double sd) {
        this.setStandardDeviation(sd);
    }

    static {
        // Square root of 2 pi, computed once for the density's normalising factor.
        SQRT_TWO_PI = FastMath.sqrt(6.283185307179586);
    }
}
