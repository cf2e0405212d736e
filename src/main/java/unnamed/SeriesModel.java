/*
 * Pairs a series set with an integrand. The set is public, while the integrand is read only
 * through the package-level static getter.
 */
package unnamed;

/** A parametric function and the points of a series that it is taken at. */
public class SeriesModel {
    public final SeriesSet series;
    private final Integrand function;

    public SeriesModel(SeriesSet series, Integrand function) {
        this.series = series;
        this.function = function;
    }

    static Integrand getFunction(SeriesModel model) {
        return model.function;
    }
}
