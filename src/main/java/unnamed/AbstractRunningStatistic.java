/*
 * Turns the many method names a statistic may answer to into a few chains that each end in one
 * default: getResult ends at getMean, which gives NaN. increment ends at add, which throws
 * UnsupportedOperationException. clear ends at reset, which does nothing, and getCount ends at
 * getN, which throws. A subclass overrides any link, and every name before that link then reaches
 * its code. The range evaluation clears, feeds the values to increment and reads getResult, so it
 * works for any subclass that overrides one link of each chain.
 */
package unnamed;

/**
 * Base of the statistics that are updated value by value. The subclasses give the result, the update
 * and the reset under one of several names; each chain below starts with the common name and passes
 * through the others, so that the common name reaches the one a subclass overrides.
 */
public abstract class AbstractRunningStatistic extends AbstractCombiner implements Snapshot, StatisticResult {
    /** @return the value of the statistic */
    @Override
    public double getResult() {
        // A subclass that overrides none of the links gets NaN here.
        return getMin();
    }

    public double getMin() {
        return getSkewness();
    }

    public double getSkewness() {
        return total();
    }

    public double total() {
        return excessKurtosis();
    }

    public double excessKurtosis() {
        return getMean();
    }

    public double getMean() {
        return Double.NaN;
    }

    /** Updates the statistic with a value. */
    @Override
    public void increment(double value) {
        // Without an override of some link down to add, this throws UnsupportedOperationException.
        addValue(value);
    }

    public void addValue(double value) {
        setValue(value);
    }

    public void setValue(double value) {
        add(value);
    }

    public void add(double value) {
        throw new UnsupportedOperationException();
    }

    /** Forgets all values. */
    @Override
    public void clear() {
        // The chain ends in an empty reset, so a subclass with state must override clear or reset
        // itself.
        reset();
    }

    public void reset() {
    }

    @Override
    public long getCount() {
        return getN();
    }

    public long getN() {
        throw new UnsupportedOperationException();
    }

    /** Clears, adds the values one by one and hands back the result. */
    @Override
    public double evaluate(double[] values, int begin, int length) {
        // Passes through evaluateRange and estimateVariance, so an override of either also changes
        // this method.
        return evaluateRange(values, begin, length);
    }

    public double evaluateRange(double[] values, int begin, int length) {
        return estimateVariance(values, begin, length);
    }

    public double estimateVariance(double[] values, int begin, int length) {
        // When checkArguments rejects the range, nothing is cleared or added and the result of the
        // current state comes back unchanged. For values {1, 2, 3}, begin 1 and length 2, the loop
        // feeds 2 and then 3.
        if (checkArguments(values, begin, length)) {
            // Clearing first makes the result depend only on the range; without it, earlier values
            // would still count.
            clear();
            for (int i = begin; i < begin + length; i++) {
                increment(values[i]);
            }
        }
        return getResult();
    }

    @Override
    public double evaluate(double[] values) {
        // Takes the whole-array evaluation from AbstractCombiner unchanged.
        return super.evaluate(values);
    }

    /** Same as {@link #checkArguments}. */
    public boolean test(double[] values, int begin, int length) {
        return checkArguments(values, begin, length);
    }

    public boolean checkRange(double[] values, int begin, int length) {
        return checkArguments(values, begin, length);
    }

    public boolean isValidRange(double[] values, int begin, int length) {
        return checkArguments(values, begin, length);
    }

    /** The stored values (same as {@link #getInternalValues}). */
    public double[] getData() {
        return getInternalValues();
    }

    public double[] getStoredData() {
        return getInternalValues();
    }

    public double[] getWeight() {
        return getInternalValues();
    }

    public double[] getSample() {
        return getInternalValues();
    }

    /** Stores a copy of the values (same as {@link #setValues(double[])}). */
    public void setData(double[] values) {
        setValues(values);
    }

    public void setStoredData(double[] values) {
        setValues(values);
    }

    public void setWeight(double[] values) {
        setValues(values);
    }

    public void setSample(double[] values) {
        setValues(values);
    }

    @Override
    public Statistic copyStatistic() {
        // The cast throws ClassCastException if copy returns an object that is not a Statistic.
        // The same holds for the two casts below.
        return (Statistic) copy();
    }

    @Override
    public Snapshot copySnapshot() {
        return (Snapshot) copy();
    }

    @Override
    public StatisticResult copyResult() {
        return (StatisticResult) copy();
    }

    public Copyable copyOf() {
        return copy();
    }

    public Copyable toResult() {
        return copy();
    }

    public Copyable asStatistic() {
        return copy();
    }
}
