/*
 * Expression mapping x to the smallest integer value not below it; for example, -1.5 gives -1.0.
 */
package unnamed;

/** ceil(x). */
final class CeilingFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.ceil(x);
    }
}
