package unnamed;

/**
 * Evaluates two operands and combines their values.
 */
public final class AndExpression extends NumberValueType {

    public AndExpression(int srcRowIndex) {
        super(srcRowIndex);
    }

    @Override
    public Object getValue(Context ctx) throws EvalException {
        // an operand yielding the sentinel ends the evaluation with it
        Object left = children[0].getValue(ctx);
        if (left == EvalSentinels.ABORT) {
            return EvalSentinels.ABORT;
        }
        Object right = children[1].getValue(ctx);
        if (right == EvalSentinels.ABORT) {
            return EvalSentinels.ABORT;
        }
        return NumberTypes.combine(left, right);
    }
}
