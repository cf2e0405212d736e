/*
 * A binary operator that returns the left operand minus the right.
 */
package unnamed;

/** The - operator. */
public final class SubtractOperation extends BinaryFunction {

    @Override
    public double apply(double left, double right) {
        return left - right;
    }
}
