/*
 * An expression node that parses its label into a number on first use and caches it. The cached
 * number is the node's value, and its class is the node's return type.
 */
package unnamed;

import java.math.BigDecimal;

public final class CachedNumber extends AbstractNode {

	private Number cached;

	public CachedNumber(final int i) {
		super(i);	
	}

	@Override
	public final Object getValue(final Context ctx) throws EvalException {
		return getNumber();
	}
	
	public Number getNumber() {
		// After the first successful parse, later calls return the same cached object without
		// parsing again.
		if (cached == null) {
			try {
				cached = new Double(label);
			} catch(final ArithmeticException e) {
				cached = new BigDecimal(label);
			}
		}
		return cached;
	}
	
	@Override
	public final Class getReturnType(final Context ctx) throws EvalException {
		return getNumber().getClass();
	}
}
