/*
 * One-argument numeric operation. The argument is converted to a double at the given cell and
 * passed to the subclass's evaluate. Argument errors come back as the exception's result.
 */
package unnamed;

public abstract class UnaryFunction extends AbstractFunction {
	public TileValue evaluate(int row, int column, MarkerInterface arg) {
		try {
			final double value = ValueHelper.toDouble(arg, row, column);
			final double result = this.evaluate(value);
			ValueHelper.checkFinite(result);
			return new IntegerValue(result);
		} catch (ArgException exception) {
			return exception.getResult();
		}
	}

	public abstract double evaluate(double value) throws ArgException;

	public final double evaluateArgs(TileValue[] args, int row, int column) throws ArgException {
		// Unlike the cell form, this path lets ArgException propagate and skips the finiteness
		// check.
		if (args.length != 1) {
			throw new ArgException(EmptyResult.INVALID_ARGUMENT);
		}
		double value = ValueHelper.toDouble(args[0], row, column);
		final double result = this.evaluate(value);
		return result;
	}
}
