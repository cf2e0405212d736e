/*
 * Formula function that divides its single resolved argument by 100, so 50 becomes 0.5. One shared
 * instance is exposed through INSTANCE.
 */
package unnamed;

public final class PercentageScaler
extends AbstractFunction {
    private PercentageScaler() {
    }

    public MarkerInterface evaluate(int row, int column, MarkerInterface argument) {
        try {
            MarkerInterface result = ValueOps.resolve(argument, row, column);
            double resultValue = ValueOps.toDouble(result);
            // Zero returns the shared ZERO value rather than a new object.
            if (resultValue == 0.0) {
                return IntegerValue.ZERO;
            }
            return new IntegerValue(resultValue / 100.0);
        }
        catch (ArgException argException) {
            // An argument error becomes the function's result instead of propagating.
            return argException.getResult();
        }
    }

    public static final FormulaFunction INSTANCE = new PercentageScaler();
}
