package unnamed;

/** A distribution that gives the probability of an interval. */
public interface BaseDistribution extends RealDistribution {
    /** @return P(lower <= X <= upper) for the values the distribution takes */
    double probabilityRange(double lower, double upper) throws IntervalException;
}
