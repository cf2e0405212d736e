/*
 * Folds a function over a point's coordinates in order. It starts from initial and applies the
 * combiner to the running result and f at each coordinate.
 */
package unnamed;

/** Collects a function's values at the coordinates of a point: r = initial, then r = combiner(r, f(x_i)). */
public class IntegrateImpl implements Integral {
    private final Function f;

    private final double initial;

    private final Interval combiner;

    public IntegrateImpl(Function f, double initial, Interval combiner) {
        this.f = f;
        this.initial = initial;
        this.combiner = combiner;
    }

    @Override
    public double chiSquared(double[] point) throws EvaluationException {
        double r = initial;
        // With f as squaring, the combiner as addition and initial 0, the point {1,2} gives 0+1=1
        // and then 1+4=5. An empty point returns initial.
        for (double x : point) {
            r = combiner.value(r, f.value(x));
        }
        return r;
    }
}
