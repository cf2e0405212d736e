package unnamed;

/** -x. */
final class StandardFn5 extends Expression {
    @Override
    public double evaluate(double x) {
        return -x;
    }
}
