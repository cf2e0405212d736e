/*
 * Adds up, over all arguments, what Sizes.measure counts with a predicate that accepts only
 * IntegerValue; with no arguments the result is 0.
 */
package unnamed;

/** COUNT: counts the numbers among the arguments and the cells they refer to. */
public final class DirectDecoder implements FormulaFunction {

    private static final SizeFunction NUMBERS = value -> value instanceof IntegerValue;

    @Override
    public MarkerInterface evaluate(MarkerInterface[] args, int row, int column) {
        int count = 0;
        for (MarkerInterface arg : args) {
            count += Sizes.measure(arg, NUMBERS);
        }
        return new IntegerValue(count);
    }
}
