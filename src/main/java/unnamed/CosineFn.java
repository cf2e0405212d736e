/*
 * An expression node whose value at x is Math.cos(x), with x in radians.
 */
package unnamed;

/** cos(x). */
final class CosineFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.cos(x);
    }
}
