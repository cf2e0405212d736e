/*
 * Adds two more names for evaluation, and both go to the evaluate overloads, so a subclass that
 * overrides evaluate changes them too.
 */
package unnamed;

/** Base of the statistics built on another statistic; evaluation also goes by rangeMin/maximum. */
public abstract class AbstractStatistic extends AbstractRunningStatistic {
    /** Same as {@link #evaluate(double[], int, int)}. */
    public double rangeMin(double[] values, int begin, int length) {
        return evaluate(values, begin, length);
    }

    /** Same as {@link #evaluate(double[])}. */
    public double maximum(double[] values) {
        return evaluate(values);
    }
}
