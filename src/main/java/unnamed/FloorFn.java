/*
 * Expression that maps x to Math.floor(x), e.g. -1.5 gives -2.0.
 */
package unnamed;

/** floor(x). */
final class FloorFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.floor(x);
    }
}
