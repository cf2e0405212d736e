/*
 * Boolean expression node that is true when its first child's value compares below its second
 * child's value.
 */
package unnamed;

public final class LessThanExpression extends BooleanType {

	@Override
	public Object getValue(Context ec) throws EvalException {
		// Children are evaluated left to right. UNDEFINED from either side is passed through, null
		// gives FALSE, and the right child is not evaluated when the left one already decides the
		// result.
		Object left = children[0].getValue(ec);
		if (left == EvalSentinels.UNDEFINED) {
			return EvalSentinels.UNDEFINED;
		}
		if (left == null) {
			return Boolean.FALSE;
		}
		Object right = this.children[1].getValue(ec);
		if (right == EvalSentinels.UNDEFINED) {
			return EvalSentinels.UNDEFINED;
		}
		if (right == null) {
			return Boolean.FALSE;
		}
		return compare(left, right) < 0 ? Boolean.TRUE : Boolean.FALSE;
	}

	public LessThanExpression(int flags) {
		super(flags);
	}
}
