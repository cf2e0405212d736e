package unnamed;

/** sqrt(x). */
final class StandardFn8 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.sqrt(x);
    }
}
