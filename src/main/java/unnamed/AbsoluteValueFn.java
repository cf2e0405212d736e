/*
 * Evaluates to Math.abs of x, so -2.5 gives 2.5.
 */
package unnamed;

/** |x|. */
final class AbsoluteValueFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.abs(x);
    }
}
