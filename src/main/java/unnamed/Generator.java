/*
 * Interface for a normal distribution whose cumulative probability may throw IntervalException;
 * both of its setters are deprecated.
 */
package unnamed;

/** Normal distribution as used for approximations: settable mean and standard deviation. */
public interface Generator {
    double cumulativeProbability(double x) throws IntervalException;

    @Deprecated
    void setMean(double mean);

    @Deprecated
    void setStandardDeviation2(double sd);
}
