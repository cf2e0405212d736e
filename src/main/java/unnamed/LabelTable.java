/*
 * decode and get cast their argument to String, while round and twoDigits format numbers.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class LabelTable {
    public static String decode(Object text) {
        return (String) text;
    }

    public static String get(Object text) {
        return (String) text;
    }

    /** @return x rounded half up to the given number of decimal places (NaN and infinities as they are) */
    public static double round(double x, int scale) {
        if (Double.isNaN(x) || Double.isInfinite(x)) {
            return x;
        }
        // Going through Double.toString rounds the decimal as printed: 2.675 to scale 2 gives
        // 2.68, where its exact binary value would give 2.67.
        return new java.math.BigDecimal(Double.toString(x)).setScale(scale, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /** A number 0..99 with two digits ("05"). */
    public static String twoDigits(int n) {
        return n < 10 ? "0" + n : Integer.toString(n);
    }
}
