package unnamed;

import java.math.BigInteger;

/**
 * Static methods relating to {@link BigInteger} objects.
 *
 */
public final class BigIntegers {
    // index k holds 2^(k - 1) for k from 1 to 32
    private static final BigInteger[] POWERS_OF_TWO;
    static {
        final BigInteger[] powers = new BigInteger[33];
        long power = 1L;
        for (int k = 1; k < powers.length; k++) {
            powers[k] = BigInteger.valueOf(power);
            power <<= 1;
        }
        POWERS_OF_TWO = powers;
    }

    /**
     * Private constructor
     */

    private BigIntegers() {
        // not callable
    }

    /**
     * Adds <code>2</code> to the power of <code>exponent - 1</code> to a {@link BigInteger}.
     * <p>
     * If <code>exponent</code> < <code>1</code>, then <code>value</code> is returned.
     * @param value the value to add to
     * @param exponent from 1 to 32
     * @return <code>value</code> plus <code>2</code> to the power of <code>exponent - 1</code>
     */
    public static BigInteger addPowerOfTwo(final BigInteger value, final int exponent) {
        if (exponent < 1) {
            return value;
        }

        return value.add(POWERS_OF_TWO[exponent]);
    }
}
