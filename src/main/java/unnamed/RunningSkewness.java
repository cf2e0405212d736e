/*
 * Computes sample skewness either in one pass over an array range or incrementally from a
 * ThirdMoment accumulator. The no-argument constructor owns a fresh accumulator and feeds it
 * through increment and reset, while the constructor taking an accumulator leaves enabled false,
 * so increment and reset then leave it untouched. Both paths scale the cubed-deviation sum over
 * variance to the power 1.5 by n/((n-1)(n-2)).
 */
package unnamed;

import java.io.Serializable;

/**
 * вычисляет выборочную асимметрию набора данных
 */
public class RunningSkewness extends AbstractRunningStatistic implements Serializable {
    public ThirdMoment accumulator = null;

    
    private static final long SERIAL_VERSION = 7101857578996691352L;
    public boolean enabled;

    public RunningSkewness(ThirdMoment accumulator) {
        enabled = false;
        this.accumulator = accumulator;
    }

    @Override
    public void reset() {
        if (enabled) {
            accumulator.clear();
        }
    }

    public RunningSkewness() {
        enabled = true;
        accumulator = new ThirdMoment();
    }

    public static void copyState(final RunningSkewness src, final RunningSkewness dest) {
        dest.setData(src.getData());
        // Builds a new ThirdMoment from src.accumulator.copy() instead of sharing the reference;
        // enabled is carried over, so a copy of a non-owning instance stays non-owning.
        dest.accumulator = new ThirdMoment(src.accumulator.copy());
        dest.enabled = src.enabled;
    }

    @Override
    public double evaluate(final double[] values, final int begin, final int length) {
        double Z = Double.NaN;
        if (test(values, begin, length)) {
            // Fewer than three values, or a range that fails test, leave the result NaN; with n =
            // 2 the n-2 factor would be zero.
            if (length > 2) {
                //поиск статистики
                double xbar = new Mean().evaluate(values, begin, length);

                double sa2 = 0;
                double sa = 0;
                for (int i = begin; i < begin + length; i++) {
                    double x = values[i] - xbar;
                    sa2 += x * x;
                    sa += x;
                }
                // sa is the sum of deviations, ideally zero; subtracting sa*sa/length removes
                // rounding left over from the mean before dividing by length-1 for the sample
                // variance.
                double variance = (sa2 - sa * sa / length) / (length - 1);

                Z = 0.0;
                for (int i = begin; i < begin + length; i++) {
                    double rel = values[i] - xbar;
                    Z += rel * rel * rel;
                }

                Z /= (variance * FastMath.sqrt(variance));
                double N = (double) length;
                // For three values the factor is 3/(2*1) = 1.5.
                Z *= (N / ((N - 1) * (N - 2)));
            }
        }
        return Z;
    }

    @Override
    public double getSkewness() {

        // Requires at least three accumulated values, matching the length > 2 rule in evaluate.
        if (accumulator.n < 3) {
            return Double.NaN;
        } else {
            double variance = accumulator.m2 / (accumulator.n - 1);
            // A variance below 1e-19 returns 0 instead of dividing by a near-zero value.
            if (variance < 10E-20) {
                return 0.0;
            }
            final double n = accumulator.getN();
            return (n
                    * accumulator.m3)
                    / ((n - 1) * (n - 2)
                    * FastMath.sqrt(variance) * variance);
        }
    }

    public long getCount() {
        return accumulator.getN();
    }

    /**
     * Конструктор копирования
     */
    public RunningSkewness(final RunningSkewness original) {
        copyState(original, this);
    }

    @Override
    public RunningSkewness copy() {
        // Built through the no-argument constructor; copyState then replaces its fresh accumulator
        // and its enabled flag with the source's.
        RunningSkewness result = new RunningSkewness();
        copyState(this, result);
        return result;
    }

    @Override
    public void increment(double d) {
        if (enabled) {
            accumulator.increment(d);
        }
    }

    @Override
    public Copyable copyOf() {
        return copy();
    }
}
