/*
 * Static helpers that treat two NaNs as equal, which == does not, and hash a double through
 * Double.hashCode.
 */
package unnamed;

/** Equality and hashing of numbers where NaN equals NaN. */
public final class Numbers {
    private Numbers() {
    }

    public static boolean equalsDouble(double a, double b) {
        // +0.0 and -0.0 still compare equal here, although Double.hashCode gives them different
        // hashes.
        return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }

    public static boolean equalsFloat(float a, float b) {
        return a == b || (Float.isNaN(a) && Float.isNaN(b));
    }

    public static int hash(double value) {
        return Double.hashCode(value);
    }
}
