/*
 * Two-pass mean: the second pass sums the deviations from the first estimate and adds their
 * average.
 */
package unnamed;

/** Arithmetic mean of a part of an array (sum divided by count, corrected by the mean deviation). */
public class Mean {
    public double evaluate(double[] values, int begin, int length) {
        double sum = 0;
        for (int i = begin; i < begin + length; i++) {
            sum += values[i];
        }
        double mean = sum / length;
        double correction = 0;
        for (int i = begin; i < begin + length; i++) {
            correction += values[i] - mean;
        }
        // The deviations sum to zero in exact arithmetic, so this only removes rounding error;
        // length 0 gives NaN.
        return mean + correction / length;
    }
}
