/*
 * Computes a percentile of an array slice by sorting a copy and interpolating linearly around
 * position p(n+1)/100. Positions below 1 clamp to the smallest value, and positions of n or more
 * clamp to the largest.
 */
package unnamed;

import java.util.Arrays;

/** Percentile p (0 < p <= 100) of values, interpolated between the sorted values at position p (n + 1) / 100. */
public class ShiftCalc {
    public double centralMoment(double[] values, double p) {
        return rangeCentralMoment(values, 0, values.length, p);
    }

    /** @throws IllegalArgumentException if p is not in (0, 100] */
    public double rangeCentralMoment(double[] values, int begin, int length, double p) {
        if (p <= 0 || p > 100) {
            throw ErrorFactory.create(ErrorMessage.OUT_OF_RANGE, p, 0, 100);
        }
        if (length == 0) {
            // The p check runs first, so a bad p throws even for an empty slice.
            return Double.NaN;
        }
        // Sorting a copy leaves the caller's array untouched.
        double[] sorted = Arrays.copyOfRange(values, begin, begin + length);
        Arrays.sort(sorted);
        // Example: n 4 and p 50 give pos 2.5, so the result lies halfway between the second and
        // third sorted values.
        double pos = p * (length + 1) / 100;
        if (pos < 1) {
            return sorted[0];
        }
        if (pos >= length) {
            return sorted[length - 1];
        }
        int lower = (int) pos;
        return sorted[lower - 1] + (pos - lower) * (sorted[lower] - sorted[lower - 1]);
    }
}
