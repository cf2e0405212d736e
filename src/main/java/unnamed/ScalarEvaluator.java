/*
 * Evaluates one operand, resolved at position (u, v), as a number. A StringResult passes through
 * unchanged, an ArgException gives its own result, and any other value is converted to a double
 * and wrapped in an IntegerValue.
 */
package unnamed;

/** Evaluates a single operand as a number. */
public final class ScalarEvaluator extends AbstractFunction {

    /**
     * Single shared instance; the private constructor stops any others from being made.
     */
    public static final FormulaFunction INSTANCE = new ScalarEvaluator();

    private ScalarEvaluator() {}

    public MarkerInterface evaluate(int u, int v, MarkerInterface value) {
        final double scalarValue;

        try {
            MarkerInterface sc = ValueOps.resolve(
                    value,
                    u,
                    v);
            // String results are returned as they are, without any numeric conversion.
            if (sc instanceof StringResult) {
                return sc;
            } else {
                scalarValue = ValueOps.toDouble(sc);
            }
        } catch (ArgException nfe) {
            return nfe.getResult();
        }

        return new IntegerValue(scalarValue);
    }
}
