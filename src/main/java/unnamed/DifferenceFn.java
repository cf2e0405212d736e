package unnamed;

/** f(x) - g(x). */
public class DifferenceFn extends Expression {
    private final Function f, g;

    public DifferenceFn(Function f, Function g) {
        this.f = f;
        this.g = g;
    }

    @Override
    public double evaluate(double x) throws EvaluationException {
        return f.value(x) - g.value(x);
    }
}
