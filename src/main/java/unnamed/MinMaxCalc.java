package unnamed;

/** Running maximum of the values (NaN values skipped; NaN before any). */
public class MinMaxCalc extends RunningStatistic2 {
    private long n;

    private double value = Double.NaN;

    @Override
    public void increment(double d) {
        if (d > value || Double.isNaN(value)) {
            value = d;
        }
        n++;
    }

    @Override
    public double getResult() {
        return value;
    }

    @Override
    public long getCount() {
        return n;
    }

    @Override
    public void clear() {
        n = 0;
        value = Double.NaN;
    }

    @Override
    public MinMaxCalc copy() {
        MinMaxCalc c = new MinMaxCalc();
        c.n = n;
        c.value = value;
        return c;
    }
}
