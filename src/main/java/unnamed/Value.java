/*
 * Stores the numerator and denominator as given, without reducing them or checking signs. Every
 * numeric view goes through double division, so 7/2 gives 3.5 and intValue 3, toString gives
 * "7/2", and a zero denominator gives infinity or NaN. decode returns its argument cast to String.
 */
package unnamed;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * An instance is a rational number, as TIFF and EXIF store fractions.
 */
public class Value extends Number {
    private final long numerator;
    private final long denominator;

    public Value(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public double doubleValue() {
        return (double) numerator / denominator;
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public long longValue() {
        return (long) doubleValue();
    }

    @Override
    public int intValue() {
        return (int) doubleValue();
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }

    public static String decode(Object text) {
        return (String) text;
    }
}
