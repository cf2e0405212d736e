/*
 * Running mean update: value + (d - value)/(n + 1), so a mean of 2 over two values plus 5 gives 3.
 */
package unnamed;

/** Running arithmetic mean of the values (NaN before any). */
public class MeanCalc extends RunningAccumulator {
    public MeanCalc() {
        super(0);
    }

    @Override
    protected double add(double value, double d, long n) {
        return value + (d - value) / (n + 1);
    }

    @Override
    public MeanCalc copy() {
        return copyTo(new MeanCalc());
    }
}
