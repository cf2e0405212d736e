package unnamed;

/** f(x) g(x). */
public class ProductFn extends Expression {
    private final Function f, g;

    public ProductFn(Function f, Function g) {
        this.f = f;
        this.g = g;
    }

    @Override
    public double evaluate(double x) throws EvaluationException {
        return f.value(x) * g.value(x);
    }
}
