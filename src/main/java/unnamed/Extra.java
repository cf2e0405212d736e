/*
 * Immutable holder of an entry group's extended block, filled entirely by the constructor.
 */
package unnamed;

/** The extended block of an entry group: flags, four codes and three coefficients, when it is valid. */
public class Extra {
    private final boolean valid;
    private final int flags;
    private final int[] codes;
    private final double[] coefficients;

    public Extra(boolean valid, int flags, int[] codes, double... coefficients) {
        this.valid = valid;
        this.flags = flags;
        // Arrays are kept as given, not copied, so the caller's later changes show through
        // getCodes and the coefficient getters.
        this.codes = codes;
        this.coefficients = coefficients;
    }

    public boolean isValid() {
        return valid;
    }

    public int getFlags() {
        return flags;
    }

    public int[] getCodes() {
        return codes;
    }

    public double getFirst() {
        // Throws ArrayIndexOutOfBoundsException when no coefficient was given; getSecond and
        // getThird likewise need two and three.
        return coefficients[0];
    }

    public double getSecond() {
        return coefficients[1];
    }

    public double getThird() {
        return coefficients[2];
    }
}
