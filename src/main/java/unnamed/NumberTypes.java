/*
 * Chooses the arithmetic used to add two operands of mixed types. Operands that are BigDecimal, or
 * that DECIMAL handles, go to NumberMath; operands that INTEGER handles go to BigIntegerMath;
 * anything else is added as longs through ObjectConverter. The chosen subclass converts each
 * operand to its own kind with toNumber, which maps null and empty text to zero, a character to
 * its code, and other text through parse. isNumber and isNumberClass are separate type tests.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * Arithmetic of the expression language: a subclass does it over one kind of operands (NumberMath: Double or
 * BigDecimal, BigIntegerMath: BigInteger); the rest is done over Long.
 */
public abstract class NumberTypes {

    private static final NumberTypes DECIMAL = new NumberMath();

    private static final NumberTypes INTEGER = new BigIntegerMath();

    /** Tells whether this arithmetic is the one for the two operands. */
    public abstract boolean handles(Object one, Object two);

    /** Converts a number to this arithmetic's kind. */
    public abstract Number normalize(Number value);

    /** Reads a number of this arithmetic's kind. */
    public abstract Number parse(String value);

    public abstract Number add(Number one, Number two);

    public abstract Number subtract(Number one, Number two);

    public abstract Number multiply(Number one, Number two);

    public abstract Number divide(Number one, Number two);

    public abstract Number remainder(Number one, Number two);

    /** Adds two operands: null counts as 0, text and characters are read as numbers. */
    public static Number combine(Object one, Object two) {
        if (one == null && two == null) {
            // Two nulls give a Long 0, not a value of either subclass's kind.
            return 0L;
        }
        // DECIMAL is checked first, so a BigDecimal next to an operand INTEGER would handle still
        // goes to NumberMath.
        NumberTypes math = one instanceof BigDecimal || two instanceof BigDecimal || DECIMAL.handles(one, two) ? DECIMAL
                : INTEGER.handles(one, two) ? INTEGER : null;
        if (math == null) {
            // longValue drops any fraction, and the long sum wraps on overflow.
            return ObjectConverter.toNumber(one).longValue() + ObjectConverter.toNumber(two).longValue();
        }
        return math.add(math.toNumber(one), math.toNumber(two));
    }

    private Number toNumber(Object o) {
        if (o == null || "".equals(o)) {
            return normalize(0L);
        }
        if (o instanceof Character) {
            // A char counts as its code, so 'A' becomes normalize(65).
            return normalize((int) (Character) o);
        }
        // Any other non-Number object goes to parse as its toString text.
        return o instanceof Number ? normalize((Number) o) : parse(o.toString());
    }

    /** Tells whether o is a number (or a boxed primitive number). */
    public static boolean isNumber(Object o) {
        return o != null && isNumberClass(o.getClass());
    }

    /** Tells whether c is a number class or a primitive number type. */
    public static boolean isNumberClass(Class<?> c) {
        // Boxed types pass the Number check; char.class and boolean.class don't count as numbers
        // here.
        return Number.class.isAssignableFrom(c) || c == byte.class || c == short.class || c == int.class
                || c == long.class || c == float.class || c == double.class;
    }
}
