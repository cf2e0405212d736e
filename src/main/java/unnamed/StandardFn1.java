package unnamed;

/** The constant 0. */
final class StandardFn1 extends Expression {
    @Override
    public double evaluate(double x) {
        return 0;
    }
}
