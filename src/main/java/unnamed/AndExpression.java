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
        Object arg0 = children[0].getValue(ctx);
        if (arg0 == EvalSentinels.ABORT) {
            return EvalSentinels.ABORT;
        }
        Object arg1 = children[1].getValue(ctx);
        if (arg1 == EvalSentinels.ABORT) {
            return EvalSentinels.ABORT;
        }
        return NumberTypes.combine(arg0, arg1);
    }
}
