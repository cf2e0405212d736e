package unnamed;

/** acos(x). */
final class StandardFn23 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.acos(x);
    }
}
