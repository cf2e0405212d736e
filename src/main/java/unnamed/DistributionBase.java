package unnamed;

import java.io.Serializable;
import java.util.Random;

/**
 * Base of the continuous distributions: the inverse cumulative probability is found by
 * bracketing from an initial guess within lower/upper guesses and bisecting to the accuracy.
 * Subclasses give these guesses under one of the names each hook chain below tries in turn.
 */
public abstract class DistributionBase implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Random source of the samples. */
    protected final Sampler random = new Sampler();

    /** The same random source under the name some subclasses use. */
    protected final Sampler sampler = random;

    /** @return P(X <= x) */
    public double cumulativeProbability(double x) throws IntervalException {
        return cumulative(x);
    }

    /** @return P(X <= x), for subclasses that give the distribution function under this name */
    public double cumulative(double x) throws IntervalException {
        throw new UnsupportedOperationException();
    }

    /** @return P(lower < X <= upper) */
    public double probabilityBetween(double lower, double upper) throws IntervalException {
        if (lower > upper) {
            throw ErrorFactory.create(ErrorMessage.BOUNDS_ORDER, lower, upper);
        }
        return cumulativeProbability(upper) - cumulativeProbability(lower);
    }

    public double density(double x) {
        return logDensity(x);
    }

    /** The density, for subclasses that give it under this name. */
    public double logDensity(double x) {
        throw new UnsupportedOperationException();
    }

    /** @return x with P(X <= x) = p */
    public double inverseCumulative(double p) throws IntervalException {
        if (p < 0 || p > 1) {
            throw ErrorFactory.create(ErrorMessage.OUT_OF_RANGE, p, 0.0, 1.0);
        }
        double lower = lowerGuess(p);
        double upper = upperGuess(p);
        double a = Math.min(Math.max(initialGuess(p), lower), upper);
        double b = a;
        double fa = cumulativeProbability(a) - p;
        double fb = fa;
        for (double step = 1; fa * fb > 0 && (a > lower || b < upper); step *= 2) {
            a = Math.max(a - step, lower);
            b = Math.min(b + step, upper);
            fa = cumulativeProbability(a) - p;
            fb = cumulativeProbability(b) - p;
        }
        if (fa * fb > 0) {
            throw new IntervalException(ErrorMessage.BRACKETING_FAILED, p, a, b);
        }
        if (fa == 0) {
            return a;
        }
        double accuracy = getAccuracy();
        while (b - a > accuracy) {
            double m = a + (b - a) / 2;
            if (m <= a || m >= b) {
                break;
            }
            double fm = cumulativeProbability(m) - p;
            if (fm == 0) {
                return m;
            }
            if (fa * fm < 0) {
                b = m;
            } else {
                a = m;
                fa = fm;
            }
        }
        return a + (b - a) / 2;
    }

    /** @return the inverse cumulative probability (same as {@link #inverseCumulative}) */
    public double inverseCumulativeProbability(double p) throws IntervalException {
        return inverseCumulative(p);
    }

    /** @return a random value of the distribution, by inversion */
    public double sample() throws IntervalException {
        return inverseCumulative(random.nextDouble());
    }

    /** @return the absolute accuracy of {@link #inverseCumulative} */
    public double getAccuracy() {
        return getTolerance();
    }

    public double getTolerance() {
        return getLowerBound();
    }

    public double getLowerBound() {
        return 1e-9;
    }

    /** @return a lower bound of the bracket for the inverse at p */
    public double lowerGuess(double p) {
        return densityAtZero(p);
    }

    public double densityAtZero(double p) {
        return lowerBound(p);
    }

    public double lowerBound(double p) {
        return -Double.MAX_VALUE;
    }

    /** @return an upper bound of the bracket for the inverse at p */
    public double upperGuess(double p) {
        return getDerivative(p);
    }

    public double getDerivative(double p) {
        return cumulativeLimit(p);
    }

    public double cumulativeLimit(double p) {
        return Double.MAX_VALUE;
    }

    /** @return the first guess of the inverse at p */
    public double initialGuess(double p) {
        return identity(p);
    }

    public double identity(double p) {
        return quantile(p);
    }

    public double quantile(double p) {
        return 0;
    }

    /** Random numbers of the distributions. */
    public static class Sampler implements Serializable {
        private static final long serialVersionUID = 1L;

        private final Random random = new Random();

        public double nextDouble() {
            return random.nextDouble();
        }

        public double nextGaussian(double mean, double sd) {
            return mean + sd * random.nextGaussian();
        }

        public double nextExponential(double mean) {
            return -mean * Math.log(1 - random.nextDouble());
        }
    }
}
