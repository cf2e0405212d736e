package unnamed;

/** ln(1 + x). */
final class StandardFn21 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.log1p(x);
    }
}
