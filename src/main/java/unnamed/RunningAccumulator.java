/*
 * Template for one-value running statistics. A subclass supplies the fold step add. This class
 * counts the values, resets to the start value and copies state.
 */
package unnamed;

/** A running statistic kept as one value accumulated over the values seen (NaN before any). */
public abstract class RunningAccumulator extends AbstractRunningStatistic {
    private final double start;

    private long n;

    private double value;

    protected RunningAccumulator(double start) {
        this.start = start;
        value = start;
    }

    /** Returns the accumulated value after d, the value after n others. */
    protected abstract double add(double value, double d, long n);

    @Override
    public void increment(double d) {
        // n is the count before d is added. For example, with add returning value + d and start 0,
        // adding 2 and then 3 gives 5 with n = 2.
        value = add(value, d, n);
        n++;
    }

    @Override
    public double getResult() {
        return n == 0 ? Double.NaN : value;
    }

    @Override
    public long getCount() {
        return n;
    }

    @Override
    public void clear() {
        n = 0;
        value = start;
    }

    /** Gives the copy c this statistic's state. */
    protected <T extends RunningAccumulator> T copyTo(T c) {
        // The fields are reached through a RunningAccumulator variable because Java does not allow
        // private members to be accessed through the type variable T.
        RunningAccumulator copy = c;
        copy.n = n;
        copy.value = value;
        return c;
    }
}
