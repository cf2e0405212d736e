/*
 * Math.log1p stays accurate for tiny x; x = -1 gives negative infinity.
 */
package unnamed;

/** ln(1 + x). */
final class LogOnePlusFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.log1p(x);
    }
}
