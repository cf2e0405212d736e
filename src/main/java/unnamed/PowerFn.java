/*
 * Raises the inner function's value to a fixed exponent with Math.pow, so -8 to the power 1/3
 * gives NaN.
 */
package unnamed;

/** f(x) to the power p. */
public class PowerFn extends Expression {
    private final Function f;

    private final double exponent;

    public PowerFn(Function f, double exponent) {
        this.f = f;
        this.exponent = exponent;
    }

    @Override
    public double evaluate(double x) throws EvaluationException {
        return Math.pow(f.value(x), exponent);
    }
}
