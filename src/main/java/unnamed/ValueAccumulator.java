/*
 * Adds min and max to SampleStore: both stay NaN until the first add, and at count 1 the value
 * replaces them rather than being compared with NaN, which Math.min would return.
 */
package unnamed;

/** Running statistics of the values of one bin (or of a whole sample): count, mean, moments, min and max. */
public class ValueAccumulator extends SampleStore {
    private double min = Double.NaN, max = Double.NaN;

    public void add(double value) {
        addValue(value);
        min = count == 1 ? value : Math.min(min, value);
        max = count == 1 ? value : Math.max(max, value);
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }
}
