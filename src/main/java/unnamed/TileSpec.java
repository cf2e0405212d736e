/*
 * Holds one mutable double with no range checks; setValue stores any value, NaN included.
 */
package unnamed;

/** A parameter of an estimation problem, whose value the estimators adjust. */
public class TileSpec {
    private double value;

    /** @param value the first estimate */
    public TileSpec(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
