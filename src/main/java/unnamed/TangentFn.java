/*
 * Returns Math.tan of the argument in radians; NaN or infinite input yields NaN.
 */
package unnamed;

/** tan(x). */
final class TangentFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.tan(x);
    }
}
