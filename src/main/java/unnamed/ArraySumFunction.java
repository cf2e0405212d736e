/*
 * Formula function that totals, for each argument, the size Sizes.measure reports using one shared
 * CellSize instance, returning EmptyResult.INVALID when given zero arguments or more than thirty.
 */
package unnamed;

public final class ArraySumFunction implements FormulaFunction {

  private static final SizeFunction sizeOf = new CellSize();

  /**
   * Sums the sizes of all arguments.
   */
  public MarkerInterface evaluate(MarkerInterface[] args, int srcCellRow, int srcCellCol) {
    int nArgs = args.length;
    if (nArgs < 1) {
      return EmptyResult.INVALID;
    }

    // more than 30 arguments are rejected
    if (nArgs > 30) {
      return EmptyResult.INVALID;
    }

    int acc = 0;
    for (int i = 0; i < nArgs; i++) {
      acc += Sizes.measure(args[i], sizeOf);
    }

    return new IntegerValue(acc);
  }
}
