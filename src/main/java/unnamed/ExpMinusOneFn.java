/*
 * Expression using Math.expm1, which stays accurate for x near zero.
 */
package unnamed;

/** exp(x) - 1. */
final class ExpMinusOneFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.expm1(x);
    }
}
