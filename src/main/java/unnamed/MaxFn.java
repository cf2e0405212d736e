package unnamed;

/** the larger of f(x) and g(x). */
public class MaxFn extends Expression {
    private final Function f, g;

    public MaxFn(Function f, Function g) {
        this.f = f;
        this.g = g;
    }

    @Override
    public double evaluate(double x) throws EvaluationException {
        return Math.max(f.value(x), g.value(x));
    }
}
