package unnamed;

/** The constant 1. */
final class StandardFn2 extends Expression {
    @Override
    public double evaluate(double x) {
        return 1;
    }
}
