package unnamed;

/** asin(x). */
final class StandardFn12 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.asin(x);
    }
}
