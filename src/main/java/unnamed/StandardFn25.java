package unnamed;

/** x rounded to the nearest integer. */
final class StandardFn25 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.rint(x);
    }
}
