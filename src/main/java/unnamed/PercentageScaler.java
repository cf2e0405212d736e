package unnamed;

public final class PercentageScaler
extends ScalerBase {
    private PercentageScaler() {
    }

    public MarkerInterface applyPercent(int row, int column, MarkerInterface argument) {
        try {
            MarkerInterface result = ValueOps.lookup(argument, row, column);
            double resultValue = ValueOps.toDouble(result);
            if (resultValue == 0.0) {
                return IntegerValue.ZERO;
            }
            return new IntegerValue(resultValue / 100.0);
        }
        catch (ArgException argException) {
            return argException.getFallback();
        }
    }

    public static final Scaler INSTANCE = new PercentageScaler();
}
