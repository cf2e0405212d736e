/*
 * An expression node using Math.cbrt, which keeps the sign: cbrt(-8) is -2.
 */
package unnamed;

/** cube root of x. */
final class CubeRootFn extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.cbrt(x);
    }
}
