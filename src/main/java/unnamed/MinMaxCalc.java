/*
 * Keeps a running maximum over the values given to add, starting from NaN.
 */
package unnamed;

/** Running maximum of the values (NaN values skipped; NaN before any). */
public class MinMaxCalc extends RunningAccumulator {
    public MinMaxCalc() {
        super(Double.NaN);
    }

    @Override
    protected double add(double value, double d, long n) {
        // Example: value NaN and d 3 gives 3; value 3 and d NaN keeps 3, as NaN > 3 is false.
        return d > value || Double.isNaN(value) ? d : value;
    }

    @Override
    public MinMaxCalc copy() {
        return copyTo(new MinMaxCalc());
    }
}
