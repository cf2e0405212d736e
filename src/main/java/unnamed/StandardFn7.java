package unnamed;

/** sin(x). */
final class StandardFn7 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.sin(x);
    }
}
