package unnamed;

/** Running product of the values (NaN before any). */
public class MedianCalc extends RunningStatistic2 {
    private long n;

    private double value = 1;

    @Override
    public void increment(double d) {
        value *= d;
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
        value = 1;
    }

    @Override
    public MedianCalc copy() {
        MedianCalc c = new MedianCalc();
        c.n = n;
        c.value = value;
        return c;
    }
}
