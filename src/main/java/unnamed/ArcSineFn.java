/*
 * Math.asin: an input outside [-1, 1] gives NaN, and results lie in [-π/2, π/2].
 */
package unnamed;

/** asin(x). */
final class ArcSineFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.asin(x);
    }
}
