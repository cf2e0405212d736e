/*
 * Returns 0 for every x and never throws.
 */
package unnamed;

/** The constant 0. */
final class ZeroFn extends Expression {
    @Override
    public double evaluate(double x) {
        return 0;
    }
}
