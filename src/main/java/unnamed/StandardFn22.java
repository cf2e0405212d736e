package unnamed;

/** cos(x). */
final class StandardFn22 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.cos(x);
    }
}
