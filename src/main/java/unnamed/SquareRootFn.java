/*
 * Evaluates sqrt(x) through Math.sqrt; a negative x yields NaN.
 */
package unnamed;

/** sqrt(x). */
final class SquareRootFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.sqrt(x);
    }
}
