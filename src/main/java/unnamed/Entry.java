/*
 * Holds a switch and the values of a metadata entry; the int value comes from the first value.
 */
package unnamed;

/** A metadata entry: a value, in hundredths (e.g. of an exposure stop), that may be switched off. */
public class Entry {
    private final boolean enabled;
    private final int value;
    private final int kind;
    private final double[] values;

    /**
     * Kind 0 with one value: Entry(true, 150) holds {150.0} and value 150.
     */
    public Entry(boolean enabled, int value) {
        this(enabled, 0, value);
    }

    /** An entry of the kind holding the values (e.g. coefficients); the first, as int, is its value. */
    public Entry(boolean valid, int kind, double... values) {
        this.enabled = valid;
        this.value = values.length == 0 ? 0 : (int) values[0];
        this.kind = kind;
        this.values = values;
    }

    public boolean isValid() {
        return enabled;
    }

    public int getCount() {
        return values.length;
    }

    public int getKind() {
        return kind;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when no values were given; getSecond needs at least
     * two.
     */
    public double getFirst() {
        return values[0];
    }

    public double getSecond() {
        return values[1];
    }

    /**
     * Reads the same field as isValid.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public int getValue() {
        return value;
    }
}
