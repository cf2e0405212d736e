package unnamed;

/** The identity, x. */
final class StandardFn3 extends Expression {
    @Override
    public double evaluate(double x) {
        return x;
    }
}
