/*
 * Multiplies f's value by the fixed amount; an EvaluationException from f passes through
 * unchanged.
 */
package unnamed;

/** f(x) times a constant. */
public class ScaledFn extends Expression {
    private final Function f;

    private final double amount;

    public ScaledFn(Function f, double amount) {
        this.f = f;
        this.amount = amount;
    }

    @Override
    public double evaluate(double x) throws EvaluationException {
        return f.value(x) * amount;
    }
}
