package unnamed;

/** exp(x). */
final class StandardFn10 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.exp(x);
    }
}
