package unnamed;

/** Running sum of the squares of the values (NaN before any). */
public class RangeStats extends RunningStatistic2 {
    private long n;

    private double value = 0;

    @Override
    public void increment(double d) {
        value += d * d;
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
        value = 0;
    }

    @Override
    public RangeStats copy() {
        RangeStats c = new RangeStats();
        c.n = n;
        c.value = value;
        return c;
    }
}
