package unnamed;

/** cosh(x). */
final class StandardFn24 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.cosh(x);
    }
}
