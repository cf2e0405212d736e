/*
 * Flips the sign of the input; 0.0 becomes -0.0 and NaN stays NaN.
 */
package unnamed;

/** -x. */
final class NegateFn extends Expression {
    @Override
    public double evaluate(double x) {
        return -x;
    }
}
