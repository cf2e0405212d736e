/*
 * Math.acos: an input outside [-1, 1] gives NaN, and results lie in [0, π].
 */
package unnamed;

/** acos(x). */
final class ArcCosineFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.acos(x);
    }
}
