package unnamed;

/** exp(x) - 1. */
final class StandardFn11 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.expm1(x);
    }
}
