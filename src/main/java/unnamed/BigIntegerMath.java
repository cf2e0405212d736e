package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Arithmetic over BigInteger operands; division is done with BigDecimal.
 */
public final class BigIntegerMath extends NumberTypes {

	@Override
	public boolean requiresBigInteger(Object op1, Object op2) {
		return op1 instanceof BigInteger || op2 instanceof BigInteger;
	}

	@Override
	public Number toBigInteger(Number op1) {
		return op1 instanceof BigInteger ? op1 : new BigInteger(op1.toString());
	}

	@Override
	public Number divideDecimal(Number a1, Number a2) {
		return new BigDecimal((BigInteger)a1).divide(new BigDecimal((BigInteger)a2), 4);
	}


	@Override
	public Number parseBigInteger(String text) {
		return new BigInteger(text);
	}

	@Override
	public Number multiply3(Number a1, Number a2) {
		return ((BigInteger) a1).multiply((BigInteger) a2);
	}

	@Override
	public Number add2(Number a1, Number a2) {
		return ((BigInteger) a1).add((BigInteger) a2);
	}

	@Override
	public Number mod2(Number a1, Number a2) {
		return ((BigInteger) a1).mod((BigInteger) a2);
	}

	@Override
	public Number subtract2(Number a1, Number a2) {
		return ((BigInteger) a1).subtract((BigInteger) a2);
	}
}
