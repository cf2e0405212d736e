/*
 * add returns the running value plus d squared, so d values of 1, 2 and 3 raise it by 1, 4 and 9;
 * copy fills a new instance through copyTo.
 */
package unnamed;

/** Running sum of the squares of the values (NaN before any). */
public class RangeStats extends RunningAccumulator {
    public RangeStats() {
        super(0);
    }

    @Override
    protected double add(double value, double d, long n) {
        return value + d * d;
    }

    @Override
    public RangeStats copy() {
        return copyTo(new RangeStats());
    }
}
