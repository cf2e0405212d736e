/*
 * Static helpers for signal transforms: sampling a function at n evenly spaced points, scaling an
 * array in place, and testing for powers of two.
 */
package unnamed;

/** Helpers of the signal transforms: sampling a function, scaling, power-of-two sizes. */
public final class SignalUtil {
    private SignalUtil() {
    }

    /**
     * @return f at n points min + i * (max - min) / n, i = 0 .. n - 1
     * @throws IllegalArgumentException if n is not positive or min >= max
     */
    public static double[] sample(Function f, double min, double max, int n) throws EvaluationException {
        if (n <= 0) {
            throw ErrorFactory.create(ErrorMessage.NOT_POSITIVE, n);
        }
        if (min >= max) {
            throw ErrorFactory.create(ErrorMessage.INVALID_INTERVAL, min, max);
        }
        double[] s = new double[n];
        // The spacing divides by n, not n - 1, so max itself is never sampled. Example: min 0, max
        // 1 and n 4 sample 0, 0.25, 0.5 and 0.75.
        double h = (max - min) / n;
        for (int i = 0; i < n; i++) {
            s[i] = f.value(min + i * h);
        }
        return s;
    }

    /** Multiplies the values in place by d and hands them back. */
    public static double[] scale(double[] values, double d) {
        // Changes the caller's array itself; the returned reference is that same array.
        for (int i = 0; i < values.length; i++) {
            values[i] *= d;
        }
        return values;
    }

    public static boolean isPowerOfTwo(long n) {
        // A power of two has exactly one set bit, which n - 1 clears; for example, 8 & 7 is 0. The
        // n > 0 check rules out 0 and all negatives.
        return n > 0 && (n & (n - 1)) == 0;
    }
}
