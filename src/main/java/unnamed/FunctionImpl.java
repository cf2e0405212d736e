/*
 * Computes sample variance in two ways: incrementally, by feeding setValue into a ThirdMoment
 * whose n and m2 give the result in total, or in one pass over an array slice. When the moment
 * object comes from outside, setValue and reset leave it alone and array evaluation runs on a
 * fresh instance, so only the moments' owner updates them. The bias flag picks n - 1 or n as the
 * divisor in every path.
 */
package unnamed;

/**
 * Variance, updated value by value through a moment accumulator, or evaluated over a part of an array.
 * Bias corrected (divided by n - 1) unless the flag is cleared.
 */
public class FunctionImpl {
    /** The accumulated moments. */
    public ThirdMoment moment;

    /** Whether values update the moments (not when they come from outside). */
    private boolean incMoment = true;

    private boolean biasCorrected = true;

    public FunctionImpl() {
        moment = new ThirdMoment();
    }

    public FunctionImpl(boolean biasCorrected) {
        this();
        this.biasCorrected = biasCorrected;
    }

    /** Variance of the moments given, which values added here do not change. */
    public FunctionImpl(ThirdMoment moment) {
        this.moment = moment;
        incMoment = false;
    }

    public FunctionImpl(boolean biasCorrected, ThirdMoment moment) {
        this(moment);
        this.biasCorrected = biasCorrected;
    }

    public void setValue(double d) {
        if (incMoment) {
            moment.increment(d);
        }
    }

    /** @return the variance of the values added so far */
    public double total() {
        // With no values the result is NaN, and with a single value it is 0, which avoids dividing
        // by n - 1 = 0.
        if (moment.n == 0) {
            return Double.NaN;
        }
        if (moment.n == 1) {
            return 0;
        }
        // For example, values 1, 2, 3 give m2 = 2, so the result is 2 / 2 = 1 when corrected and 2
        // / 3 when not.
        return moment.m2 / (biasCorrected ? moment.n - 1.0 : moment.n);
    }

    public double getResult() {
        return total();
    }

    public long getCount() {
        return moment.n;
    }

    public void reset() {
        if (incMoment) {
            moment.clear();
        }
    }

    public boolean isEnabled() {
        return biasCorrected;
    }

    public void setFlag(boolean biasCorrected) {
        this.biasCorrected = biasCorrected;
    }

    /** @return the variance of values[begin .. begin + length - 1], which are left in the moments unless those come from outside */
    public double evaluate(double[] values, int begin, int length) {
        if (!incMoment) {
            // A throwaway instance does the work, so the outside moments are neither cleared nor
            // changed.
            return new FunctionImpl(biasCorrected).evaluate(values, begin, length);
        }
        // Clearing first keeps earlier setValue calls out of the result; a length of 0 leaves n =
        // 0 and returns NaN.
        moment.clear();
        for (int i = begin; i < begin + length; i++) {
            moment.increment(values[i]);
        }
        return total();
    }

    public double evaluate(double[] values) {
        return evaluate(values, 0, values.length);
    }

    public double evaluateRange(double[] values, int begin, int length) {
        return evaluate(values, begin, length);
    }

    /** @return the variance of values[begin .. begin + length - 1] around the given mean */
    public double evaluateWeighted(double[] values, double mean, int begin, int length) {
        if (length == 1) {
            return 0;
        }
        double accum = 0, accum2 = 0;
        for (int i = begin; i < begin + length; i++) {
            double dev = values[i] - mean;
            accum += dev * dev;
            accum2 += dev;
        }
        // Subtracting the squared sum of deviations over length gives the spread about the slice's
        // own mean, whatever mean is passed in. For example, values 1, 2, 3 with mean 0 give 14 -
        // 36 / 3 = 2, then 1 when corrected, the same as with mean 2. A length of 0 gives 0 / 0,
        // which is NaN.
        return (accum - accum2 * accum2 / length) / (biasCorrected ? length - 1.0 : length);
    }

    public double evaluateScaled(double[] values, double mean) {
        return evaluateWeighted(values, mean, 0, values.length);
    }

    /** Same as {@link #evaluateScaled}. */
    public double rawMoment(double[] values, double mean) {
        return evaluateScaled(values, mean);
    }

    /** Same as {@link #evaluateWeighted}. */
    public double weightedMoment(double[] values, double mean, int begin, int length) {
        return evaluateWeighted(values, mean, begin, length);
    }

    /** Same as {@link #evaluate(double[])}. */
    public double arithmeticMean(double[] values) {
        return evaluate(values);
    }

    /** Same as {@link #evaluate(double[], int, int)}. */
    public double rangeProduct(double[] values, int begin, int length) {
        return evaluate(values, begin, length);
    }

    public FunctionImpl copy() {
        FunctionImpl c = new FunctionImpl(biasCorrected, moment.copy());
        // The two-argument constructor clears incMoment, so this line sets it back to match this
        // instance.
        c.incMoment = incMoment;
        return c;
    }
}
