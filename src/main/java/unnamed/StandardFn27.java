package unnamed;

/** ulp(x). */
final class StandardFn27 extends Expression {
    @Override
    public double evaluate(double x) {
        return Math.ulp(x);
    }
}
