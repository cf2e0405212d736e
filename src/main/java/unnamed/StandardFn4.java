package unnamed;

/** |x|. */
final class StandardFn4 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.abs(x);
    }
}
