/*
 * Running product: each value multiplies the total, which starts at 1, the neutral value of
 * multiplication.
 */
package unnamed;

/** Running product of the values (NaN before any). */
public class MedianCalc extends RunningAccumulator {
    public MedianCalc() {
        super(1);
    }

    @Override
    protected double add(double value, double d, long n) {
        return value * d;
    }

    @Override
    public MedianCalc copy() {
        return copyTo(new MedianCalc());
    }
}
