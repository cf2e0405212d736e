/*
 * Immutable point of a series that stores only its abscissa as a double.
 */
package unnamed;

/** A point of a series, known by its abscissa. */
public class SeriesEntry {
    private final double key;

    public SeriesEntry(double key) {
        this.key = key;
    }

    /** @return the abscissa */
    public double getKey() {
        return key;
    }
}
