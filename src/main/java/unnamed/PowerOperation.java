/*
 * Applies Math.pow to the two operands: 2 ^ 10 gives 1024.0.
 */
package unnamed;

/** The ^ operator. */
public final class PowerOperation extends BinaryFunction {

    @Override
    public double apply(double left, double right) {
        return Math.pow(left, right);
    }
}
