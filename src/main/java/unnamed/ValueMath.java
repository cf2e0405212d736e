/*
 * Gives a standard deviation from a variance; a negative variance yields NaN.
 */
package unnamed;

/** Scale of a variance: its square root. */
public final class ValueMath {
    private ValueMath() {
    }

    public static double scale(double variance) {
        return Math.sqrt(variance);
    }
}
