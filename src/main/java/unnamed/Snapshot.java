/*
 * Adds whole-array evaluation and a Snapshot-typed copy to Statistic.
 */
package unnamed;

/** A statistic that can also be evaluated over a whole array. */
public interface Snapshot extends Statistic {
    double evaluate(double[] values);

    Snapshot copySnapshot();
}
