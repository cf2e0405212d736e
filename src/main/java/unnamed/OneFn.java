/*
 * Returns 1 for every input, including NaN and infinities.
 */
package unnamed;

/** The constant 1. */
final class OneFn extends Expression {
    @Override
    public double evaluate(double x) {
        return 1;
    }
}
