package unnamed;

/** Values of a parametric function at the points of a series, as a function of the parameters. */
public class SeriesModel implements VectorFunction {
    public final SeriesSet series;
    private final Integrand function;

    public SeriesModel(SeriesSet series, Integrand function) {
        this.series = series;
        this.function = function;
    }

    static Integrand getFunction(SeriesModel model) {
        return model.function;
    }

    public double[] value(double[] parameters) throws EvaluationException {
        double[] values = new double[SeriesSet.getEntries(series).size()];
        int i = 0;
        for (SeriesEntry entry : SeriesSet.getEntries(series)) {
            values[i++] = function.evaluate(entry.getKey(), parameters);
        }
        return values;
    }

    /** @return the Jacobian of {@link #value}: one gradient row per point */
    public MatrixFunction jacobian() {
        return new SeriesEvaluator(this);
    }
}
