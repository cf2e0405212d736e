/*
 * Divides two doubles, raising ArgException with DIV_ZERO instead of returning an infinity or NaN.
 */
package unnamed;

/** The / operator: #DIV/0! for a divisor of 0. */
public final class DivideOperation extends BinaryFunction {

    @Override
    public double apply(double left, double right) throws ArgException {
        // -0.0 also compares equal to 0, so it is rejected as well.
        if (right == 0) {
            throw new ArgException(ColorValue.DIV_ZERO);
        }
        return left / right;
    }
}
