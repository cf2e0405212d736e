package unnamed;

/** log10(x). */
final class StandardFn20 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.log10(x);
    }
}
