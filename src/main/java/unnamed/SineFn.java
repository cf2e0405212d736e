/*
 * Evaluates sin(x), with x in radians, by delegating to Math.sin.
 */
package unnamed;

/** sin(x). */
final class SineFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.sin(x);
    }
}
