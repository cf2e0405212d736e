/*
 * Starts from 0 through the superclass and adds each value to the running total; the count n is
 * not used.
 */
package unnamed;

/** Running sum of the values (NaN before any). */
public class SumAccumulator extends RunningAccumulator {
    public SumAccumulator() {
        super(0);
    }

    @Override
    protected double add(double value, double d, long n) {
        return value + d;
    }

    @Override
    public SumAccumulator copy() {
        return copyTo(new SumAccumulator());
    }
}
