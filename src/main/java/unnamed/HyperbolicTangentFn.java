/*
 * Expression that returns Math.tanh of its argument.
 */
package unnamed;

/** tanh(x). */
final class HyperbolicTangentFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.tanh(x);
    }
}
