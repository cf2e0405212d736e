/*
 * Non-instantiable helper that delegates to Math.signum; signed zeros keep their sign.
 */
package unnamed;

/** Sign of a number. */
public final class SignUtil {
    private SignUtil() {
    }

    /** @return -1, 0 or 1 as {@code x} is negative, zero or positive (NaN stays NaN) */
    public static double sign(double x) {
        return Math.signum(x);
    }
}
