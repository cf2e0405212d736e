/*
 * Applies Math.log: zero gives negative infinity, and negatives and NaN give NaN.
 */
package unnamed;

/** ln(x). */
final class NaturalLogFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.log(x);
    }
}
