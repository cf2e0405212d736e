package unnamed;

/** floor(x). */
final class StandardFn18 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.floor(x);
    }
}
