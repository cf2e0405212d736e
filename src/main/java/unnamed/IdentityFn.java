/*
 * Expression that returns its argument unchanged.
 */
package unnamed;

/** The identity, x. */
final class IdentityFn extends Expression {
    @Override
    public double evaluate(double x) {
        return x;
    }
}
