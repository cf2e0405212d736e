package unnamed;

/** Numeric argument and result of the one-argument number functions. */
public final class ValueHelper {

    private ValueHelper() {
    }

    /** Returns the number that an argument stands for in the cell at (row, column). */
    public static double toDouble(MarkerInterface arg, int row, int column) throws ArgException {
        return ValueOps.toDouble(ValueOps.resolve(arg, row, column));
    }

    /** Throws #NUM! for a result that is no finite number. */
    public static void checkFinite(double result) throws ArgException {
        // For example, Math.sqrt(-1) gives NaN and 1 / 0.0 gives Infinity, so both throw here.
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            throw new ArgException(ColorValue.NUM);
        }
    }
}
