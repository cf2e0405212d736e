package unnamed;

/** A probability distribution of a real variable. */
public interface RealDistribution {
    /** @return P(X <= x) */
    double cumulativeProbability(double x) throws IntervalException;

    /** @return P(a < X <= b) */
    double integrate(double a, double b) throws IntervalException;
}
