package unnamed;

/** atan(x). */
final class StandardFn13 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.atan(x);
    }
}
