/*
 * A Copyable statistic that exposes its result and a result-typed copy.
 */
package unnamed;

/** A statistic whose state can be copied as a result. */
public interface StatisticResult extends Copyable {
    double getResult();

    StatisticResult copyResult();
}
