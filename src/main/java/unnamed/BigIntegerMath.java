/*
 * Arithmetic for operand pairs where at least one side is a BigInteger. normalize converts any
 * other Number to BigInteger through its decimal text. The binary operations cast both operands to
 * BigInteger, so they expect normalized operands and throw ClassCastException otherwise.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Arithmetic over BigInteger operands; division is done with BigDecimal.
 */
public final class BigIntegerMath extends NumberTypes {

	@Override
	public boolean handles(Object op1, Object op2) {
		return op1 instanceof BigInteger || op2 instanceof BigInteger;
	}

	@Override
	public Number normalize(Number op1) {
		// Conversion goes through toString, so a value with a fraction such as 2.5 makes the
		// BigInteger constructor throw NumberFormatException.
		return op1 instanceof BigInteger ? op1 : new BigInteger(op1.toString());
	}

	@Override
	public Number divide(Number a1, Number a2) {
		// The int 4 is the BigDecimal rounding mode ROUND_HALF_UP, and the result keeps the
		// dividend's scale of 0. For example, 7 divided by 2 gives 3.5, which rounds to 4. A zero
		// divisor throws ArithmeticException.
		return new BigDecimal((BigInteger)a1).divide(new BigDecimal((BigInteger)a2), 4);
	}


	@Override
	public Number parse(String text) {
		return new BigInteger(text);
	}

	@Override
	public Number multiply(Number a1, Number a2) {
		return ((BigInteger) a1).multiply((BigInteger) a2);
	}

	@Override
	public Number add(Number a1, Number a2) {
		return ((BigInteger) a1).add((BigInteger) a2);
	}

	@Override
	public Number remainder(Number a1, Number a2) {
		// Uses mod, not remainder, so the result is never negative: -7 mod 3 gives 2. A modulus of
		// zero or below throws ArithmeticException.
		return ((BigInteger) a1).mod((BigInteger) a2);
	}

	@Override
	public Number subtract(Number a1, Number a2) {
		return ((BigInteger) a1).subtract((BigInteger) a2);
	}
}
