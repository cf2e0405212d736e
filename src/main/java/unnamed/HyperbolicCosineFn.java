/*
 * Expression that returns Math.cosh of its argument.
 */
package unnamed;

/** cosh(x). */
final class HyperbolicCosineFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.cosh(x);
    }
}
