package unnamed;

/** cube root of x. */
final class StandardFn16 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.cbrt(x);
    }
}
