package unnamed;

/** Running sum of the values (NaN before any). */
public class SumAccumulator extends RunningStatistic2 {
    private long n;

    private double value = 0;

    @Override
    public void increment(double d) {
        value += d;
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
    public SumAccumulator copy() {
        SumAccumulator c = new SumAccumulator();
        c.n = n;
        c.value = value;
        return c;
    }
}
