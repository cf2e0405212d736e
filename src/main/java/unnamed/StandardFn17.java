package unnamed;

/** ceil(x). */
final class StandardFn17 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.ceil(x);
    }
}
