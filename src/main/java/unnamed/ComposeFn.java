/*
 * Expression that evaluates f at g's value: g runs first and its result goes to f.
 */
package unnamed;

/** f(g(x)). */
public class ComposeFn extends Expression {
    private final Function f, g;

    public ComposeFn(Function f, Function g) {
        this.f = f;
        this.g = g;
    }

    @Override
    public double evaluate(double x) throws EvaluationException {
        return f.value(g.value(x));
    }
}
