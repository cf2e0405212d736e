package unnamed;

/** tanh(x). */
final class StandardFn15 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.tanh(x);
    }
}
