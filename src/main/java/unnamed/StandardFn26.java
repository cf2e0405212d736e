package unnamed;

/** signum(x). */
final class StandardFn26 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.signum(x);
    }
}
