/*
 * Evaluates f and then g at the same x and passes both results to combiner; an EvaluationException
 * from either one ends the evaluation.
 */
package unnamed;

/** combiner(f(x), g(x)). */
public class WeightedIntegralFn extends Expression {
    private final Function f, g;

    private final Interval combiner;

    public WeightedIntegralFn(Function f, Interval combiner, Function g) {
        this.f = f;
        this.combiner = combiner;
        this.g = g;
    }

    @Override
    public double evaluate(double x) throws EvaluationException {
        return combiner.value(f.value(x), g.value(x));
    }
}
