/*
 * Running statistic backed by a SampleStore of accumulated moments. Values can be added only while
 * enabled: the no-argument constructor sets that flag and the SampleStore constructor clears it.
 * excessKurtosis reads the stored moments, while estimateVariance computes a kurtosis-form value
 * directly from an array slice. copy and the copy constructor both go through copyInto.
 */
package unnamed;

import java.io.Serializable;

public class SummaryStats extends AbstractRunningStatistic implements Serializable {
    private static final long serialVersionUID = 2784465764798260919L;
    public boolean enabled;
    public SampleStore data;

    public SummaryStats() {
        this.enabled = true;
        this.data = new SampleStore();
    }

    @Override
    public double excessKurtosis() {
        double excessKurtosis = Double.NaN;
        // Three or fewer values give NaN; with four or more but a variance below 1e-19 the result
        // is 0, which avoids dividing by a near-zero s^4.
        if (this.data.getCount() > 3L) {
            final double variance = this.data.secondMoment / (this.data.count - 1.0);
            if (this.data.count > 3.0 && !(variance < 1.0E-19)) {
                // With secondMoment and fourthMoment as sums of squared and fourth-power
                // deviations, this is the bias-corrected excess kurtosis (n(n+1)m4 - 3 m2^2 (n-1))
                // / ((n-1)(n-2)(n-3) s^4), where s^2 = m2/(n-1).
                excessKurtosis = (this.data.count * (this.data.count + 1.0) * this.data.fourthMoment - 3.0 * this.data.secondMoment * this.data.secondMoment * (this.data.count - 1.0)) / ((this.data.count - 1.0) * (this.data.count - 2.0) * (this.data.count - 3.0) * variance * variance);
            } else {
                excessKurtosis = 0.0;
            }
        }
        return excessKurtosis;
    }

    public long getCount() {
        return this.data.getCount();
    }

    @Override
    public void increment(final double d) {
        if (this.enabled) {
            this.data.addValue(d);
            return;
        }
        throw ErrorFactory.stateError(ErrorMessage.INCREMENT_NOT_ALLOWED);
    }

    @Override
    public Copyable asStatistic() {
        return this.copy();
    }

    @Override
    public SummaryStats copy() {
        final SummaryStats result = new SummaryStats();
        copyInto(this, result);
        return result;
    }

    @Override
    public double estimateVariance(final double[] values, final int begin, final int length) {
        double estimateVariance = Double.NaN;
        // An invalid range or three or fewer values leave the result as NaN.
        if (this.isValidRange(values, begin, length) && length > 3) {
            final FunctionImpl mean = new FunctionImpl();
            mean.evaluate(values, begin, length);
            // The variable named kurtosis holds the slice mean from FunctionImpl's moment, and the
            // square root of getResult serves as the deviation s.
            final double kurtosis = mean.moment.mean;
            final double std = FastMath.sqrt(mean.getResult());
            double accum = 0.0;
            for (int i = begin; i < begin + length; ++i) {
                accum += FastMath.pow(values[i] - kurtosis, 4.0);
            }
            accum /= FastMath.pow(std, 4.0);
            final double coefficientOne = length * (length + 1.0) / ((length - 1.0) * (length - 2.0) * (length - 3.0));
            // Computes n(n+1)/((n-1)(n-2)(n-3)) * sum((x-mean)^4)/s^4 - 3(n-1)^2/((n-2)(n-3)); for
            // example, n = 4 gives a coefficient of 20/6 and a subtracted term of 27/2.
            estimateVariance = coefficientOne * accum - 3.0 * FastMath.pow(length - 1.0, 2.0) / ((length - 2.0) * (length - 3.0));
        }
        return estimateVariance;
    }

    @Override
    public void addValue(final double value) {
        if (this.enabled) {
            this.data.addValue(value);
            return;
        }
        throw ErrorFactory.stateError(ErrorMessage.ADD_VALUE_NOT_ALLOWED);
    }

    /**
     * Wraps an existing store with adding disabled, so increment and addValue throw state errors.
     */
    public SummaryStats(final SampleStore original) {
        this.enabled = false;
        this.data = original;
    }

    public static void copyInto(final SummaryStats source, final SummaryStats dest) {
        dest.setStoredData(source.getStoredData());
        dest.data = source.data.copy();
        dest.enabled = source.enabled;
    }

    public SummaryStats(final SummaryStats original) {
        copyInto(original, this);
    }
}
