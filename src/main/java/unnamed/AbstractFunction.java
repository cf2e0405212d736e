/*
 * Dispatches a spreadsheet function call by its argument count to an overload that also gets the
 * cell's row and column. The base overloads all answer the VALUE result, so a subclass overrides
 * only the counts it accepts.
 */
package unnamed;

/**
 * Base of spreadsheet functions that take one to four arguments: each argument count goes to its own
 * evaluate overload; a count the function does not override gives #VALUE!.
 */
public abstract class AbstractFunction implements FormulaFunction {

    @Override
    public MarkerInterface evaluate(MarkerInterface[] args, int row, int column) {
        switch (args.length) {
            case 1:
                return evaluate(row, column, args[0]);
            case 2:
                return evaluate(row, column, args[0], args[1]);
            case 3:
                return evaluate(row, column, args[0], args[1], args[2]);
            case 4:
                return evaluate(row, column, args[0], args[1], args[2], args[3]);
            // Zero arguments, or more than four, also give the VALUE result without calling any
            // overload.
            default:
                return EmptyResult.VALUE;
        }
    }

    public MarkerInterface evaluate(int row, int column, MarkerInterface a) {
        // The row and column pass through unchanged for the override to use.
        return EmptyResult.VALUE;
    }

    public MarkerInterface evaluate(int row, int column, MarkerInterface a, MarkerInterface b) {
        return EmptyResult.VALUE;
    }

    public MarkerInterface evaluate(int row, int column, MarkerInterface a, MarkerInterface b, MarkerInterface c) {
        return EmptyResult.VALUE;
    }

    public MarkerInterface evaluate(int row, int column, MarkerInterface a, MarkerInterface b, MarkerInterface c,
            MarkerInterface d) {
        return EmptyResult.VALUE;
    }
}
