/*
 * Uses Math.rint, so halves go to the even integer: 2.5 gives 2.0 and 3.5 gives 4.0.
 */
package unnamed;

/** x rounded to the nearest integer. */
final class RoundFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.rint(x);
    }
}
