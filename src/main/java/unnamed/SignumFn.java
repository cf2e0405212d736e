/*
 * Expression that evaluates Math.signum, giving -1, 0 or 1, and NaN for NaN.
 */
package unnamed;

/** signum(x). */
final class SignumFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.signum(x);
    }
}
