/*
 * Validates that a sample array is strictly increasing and reports the first pair that breaks the
 * order.
 */
package unnamed;

/** Checks of argument arrays. */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    /** @throws IllegalArgumentException if the values are not strictly increasing */
    public static void checkOrder(double[] x) {
        for (int i = 1; i < x.length; i++) {
            // The negated test also rejects equal neighbours and NaN; {1, 2, 2} fails at i = 2,
            // and arrays of length 0 or 1 always pass.
            if (!(x[i] > x[i - 1])) {
                throw ErrorFactory.create(ErrorMessage.NOT_INCREASING, i, x[i - 1], x[i]);
            }
        }
    }
}
