package unnamed;

/** ln(x). */
final class StandardFn19 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.log(x);
    }
}
