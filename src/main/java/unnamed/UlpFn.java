/*
 * Evaluates Math.ulp(x); for example, ulp(1.0) is 2^-52.
 */
package unnamed;

/** ulp(x). */
final class UlpFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.ulp(x);
    }
}
