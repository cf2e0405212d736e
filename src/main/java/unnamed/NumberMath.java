/*
 * Floating-point arithmetic rules, chosen when either operand is a Float or Double, or a String
 * recognized as a decimal literal. Results are Double, except that add, subtract and multiply
 * return BigDecimal when either operand is one.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class NumberMath extends NumberTypes {
    @Override
    public Number parse(String value) {
        // Throws NumberFormatException for text that is not a valid double.
        return new Double(value);
    }

    @Override
    public Number subtract(Number one, Number two) {
        if (one instanceof BigDecimal) {
            // The other operand passes through doubleValue and new BigDecimal(double), so a value
            // like 0.1 carries its exact binary expansion into the result.
            return ((BigDecimal) one).subtract(new BigDecimal(two.doubleValue()));
        }
        if (two instanceof BigDecimal) {
            return new BigDecimal(one.doubleValue()).subtract((BigDecimal) two);
        }
        return new Double(one.doubleValue() - two.doubleValue());
    }

    @Override
    public boolean handles(Object one, Object two) {
        return (one instanceof Double) || (two instanceof Double) || (one instanceof Float) || (two instanceof Float) || ((one != null && (double.class == one.getClass() || float.class == one.getClass())) || ((two != null && (double.class == two.getClass() || float.class == two.getClass())) || ((one instanceof String) && ObjectConverter.isDecimalLiteral((String) one)) || ((two instanceof String) && ObjectConverter.isDecimalLiteral((String) two))));
    }

    @Override
    public Number add(Number one, Number two) {
        if (one instanceof BigDecimal) {
            // Adding BigDecimal 1.5 and Integer 2 yields BigDecimal 3.5.
            return ((BigDecimal) one).add(new BigDecimal(two.doubleValue()));
        }
        if (two instanceof BigDecimal) {
            return new BigDecimal(one.doubleValue()).add((BigDecimal) two);
        }
        return new Double(one.doubleValue() + two.doubleValue());
    }

    @Override
    public Number multiply(Number one, Number two) {
        if (one instanceof BigDecimal) {
            return ((BigDecimal) one).multiply(new BigDecimal(two.doubleValue()));
        }
        if (two instanceof BigDecimal) {
            return new BigDecimal(one.doubleValue()).multiply((BigDecimal) two);
        }
        return new Double(one.doubleValue() * two.doubleValue());
    }

    @Override
    public Number divide(Number one, Number two) {
        // Always returns a Double, even for BigDecimal operands; division by zero gives Infinity
        // or NaN instead of throwing.
        return new Double(one.doubleValue() / two.doubleValue());
    }

    @Override
    public Number normalize(Number value) {
        // Doubles pass through, BigInteger widens to BigDecimal, and every other type, BigDecimal
        // included, becomes a Double.
        if (value instanceof Double) {
            return value;
        }
        if (value instanceof BigInteger) {
            return new BigDecimal((BigInteger) value);
        }
        return new Double(value.doubleValue());
    }

    @Override
    public Number remainder(Number one, Number two) {
        return new Double(one.doubleValue() % two.doubleValue());
    }
}
