package unnamed;

/** A spreadsheet function. */
public interface FormulaFunction {

    /** Evaluates the function on its arguments for the cell at (row, column). */
    MarkerInterface evaluate(MarkerInterface[] args, int row, int column);
}
