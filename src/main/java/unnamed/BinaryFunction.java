/*
 * Evaluates a two-argument numeric operation at a cell. Both arguments are resolved at the row and
 * column and converted to doubles, then combined by the subclass's apply. The result is wrapped as
 * a value or mapped to a shared constant. Shared instances of five operations are exposed as
 * constants.
 */
package unnamed;

public abstract class BinaryFunction extends AbstractFunction {
	public static final FormulaFunction ADD = new AddOperation();
	public static final FormulaFunction SUBTRACT = new SubtractOperation();
	public static final FormulaFunction MULTIPLY = new MultiplyOperation();
	public static final FormulaFunction DIVIDE = new DivideOperation();
	public static final FormulaFunction POW = new PowerOperation();

	public TileValue evaluate(int row, int column, MarkerInterface left, MarkerInterface right) {
		try {
			final double d1 = this.toDouble(left, row, column);
			final double d2 = this.toDouble(right, row, column);

			final double result = this.apply(d1, d2);
			if (result == 0.0 && !(this instanceof PowerOperation)) {
				return IntegerValue.ZERO;
			}
			// Results that are not finite are never wrapped; they map to EmptyResult.NAN.
			if (Double.isNaN(result) || Double.isInfinite(result)) {
				return EmptyResult.NAN;
			} else {
				return new IntegerValue(result);
			}
		} catch (ArgException exception) {
			// A failed conversion or operation returns the result carried by the exception instead
			// of propagating it.
			return exception.getResult();
		}
	}

	public abstract double apply(double left, double right) throws ArgException;

	public final double toDouble(MarkerInterface value, int row, int column) throws ArgException {
		value = ValueOps.resolve(value, row, column);
		return ValueOps.toDouble(value);
	}
}
