package unnamed;

/** Running arithmetic mean of the values (NaN before any). */
public class MeanCalc extends RunningStatistic2 {
    private long n;

    private double value = 0;

    @Override
    public void increment(double d) {
        value += (d - value) / (n + 1);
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
    public MeanCalc copy() {
        MeanCalc c = new MeanCalc();
        c.n = n;
        c.value = value;
        return c;
    }
}
