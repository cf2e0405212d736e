package unnamed;

/** the smaller of f(x) and g(x). */
public class MinFn extends Expression {
    private final Function f, g;

    public MinFn(Function f, Function g) {
        this.f = f;
        this.g = g;
    }

    @Override
    public double evaluate(double x) throws EvaluationException {
        return Math.min(f.value(x), g.value(x));
    }
}
