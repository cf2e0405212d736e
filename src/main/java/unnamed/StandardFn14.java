package unnamed;

/** tan(x). */
final class StandardFn14 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.tan(x);
    }
}
