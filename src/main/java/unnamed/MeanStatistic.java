/*
 * Mean statistic that delegates accumulation to another statistic, a SumStatistic by default, and
 * divides that result by the count. Results go through FastMath.b_8. Copies take the source's data
 * plus a copy of its delegate from copyStatistic.
 */
package unnamed;

import java.io.Serializable;

public class MeanStatistic extends AbstractStatistic implements Serializable {
    private static final long serialVersionUID = -8178734905303459453L;

    private Statistic delegate;

    @Override
    public double getResult() {
        // With no values counted the result is NaN; a delegate result of 10 over a count of 4
        // gives 2.5 before b_8.
        return this.delegate.getCount() > 0L ? FastMath.b_8(this.delegate.getResult() / this.delegate.getCount()) : Double.NaN;
    }

    public long getCount() {
        return this.delegate.getCount();
    }

    @Override
    public Statistic copyStatistic() {
        return this.copy();
    }

    public MeanStatistic(SumStatistic delegate) {
        this.delegate = delegate;
    }

    @Override
    public double evaluate(double[] arr, int start, int length) {
        return FastMath.b_8(this.delegate.evaluate(arr, start, length) / length);
    }

    private void checkNotStarted() {
        if (this.getCount() > 0L) {
            // The delegate can only be replaced before any value has been counted, because
            // accumulated state would otherwise be lost.
            throw Errors.illegalState(ErrorMessage.ALREADY_STARTED, this.getCount());
        }
    }

    public static void copyState(MeanStatistic source, MeanStatistic dest) {
        dest.setData(source.getData());
        dest.delegate = source.delegate.copyStatistic();
    }

    public void setDelegate(Statistic delegate) {
        this.checkNotStarted();
        this.delegate = delegate;
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    public MeanStatistic copy() {
        MeanStatistic result = new MeanStatistic();
        copyState(this, result);
        return result;
    }

    public MeanStatistic(MeanStatistic stat) {
        // The delegate comes only from copyState here; no default SumStatistic is created first.
        copyState(stat, this);
    }

    public MeanStatistic() {
        this.delegate = new SumStatistic();
    }

    public Statistic getDelegate() {
        return this.delegate;
    }

    @Override
    public Snapshot copySnapshot() {
        return this.copy();
    }

    @Override
    public void increment(double value) {
        this.delegate.increment(value);
    }
}
