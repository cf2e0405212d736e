/*
 * Node that forwards reading, writing, accessibility checks and return-type queries unchanged to
 * its first child, so it behaves as that child does and needs at least one child when any of them
 * is called.
 */
package unnamed;

public final class DelegatingProperty extends AbstractNode {
	@Override
	public Object getValue(final Context aContext) throws EvalException {
		return children[0].getValue(aContext);
	}

	@Override
	public void setValue(final Context aContext, final Object aValue) throws EvalException {
		children[0].setValue(aContext, aValue);
	}

	@Override
	public boolean isAccessible(final Context aContext) throws EvalException {
		return children[0].isAccessible(aContext);
	}

	public DelegatingProperty(final int aNonTerminalId) {
		super(aNonTerminalId);
	}

	@Override
	public Class getReturnType(final Context aContext) throws EvalException {
		return children[0].getReturnType(aContext);
	}
}
