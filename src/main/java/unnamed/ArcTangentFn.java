/*
 * Math.atan accepts every input, and results lie in [-π/2, π/2]. For example, atan(1) is π/4.
 */
package unnamed;

/** atan(x). */
final class ArcTangentFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.atan(x);
    }
}
