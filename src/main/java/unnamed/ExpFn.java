/*
 * Expression node that evaluates to Math.exp of its argument.
 */
package unnamed;

/** exp(x). */
final class ExpFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.exp(x);
    }
}
