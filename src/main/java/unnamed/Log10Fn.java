/*
 * Math.log10 gives NaN below zero and negative infinity at zero.
 */
package unnamed;

/** log10(x). */
final class Log10Fn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.log10(x);
    }
}
