package unnamed;

import java.io.Serializable;

/**
 * Maintains a running statistic related to a data series: the mean. Note: this
 * class is not thread safe.
 *
 */
public class RunningStatistic extends AbstractRunningStatistic implements Serializable  {


    private static final long VERSION = 6112755307178490473L;

    /** The number of measurements processed. */
    public long count;

    /** The mean of the samples seen so far. */
    public double mean;

    public double delta;

    /** The last increment of the mean. */
    public double step;

    /** {@inheritDoc} */
    @Override
    public Copyable copy() {
        return copyState();
    }

    /** {@inheritDoc} */
    @Override
    public Statistic copyStatistic() {
        return copyState();
    }

    /** {@inheritDoc} */
    @Override
    public void reset() {
        count = 0;
        mean = Double.NaN;
        delta = Double.NaN;
        step = Double.NaN;
    }

    /** {@inheritDoc} */
    @Override
    public void add(final double value) {
        if (count == 0) {
            mean = 0.0;
        }
        count++;
        final double dn = count;
        delta = (value - mean);
        step = delta / dn;
        mean += step;
    }


    /** {@inheritDoc} */
    @Override
    public double getMean() {
        return mean;
    }


    /**
     * Default constructor.
     */
    public RunningStatistic() {
        super();
        count = 0;
        mean = Double.NaN;
        delta = Double.NaN;
        step = Double.NaN;
    }

    /**
     * Copies the state from another object into the current one.
     *
     * @param from
     *            the source object.
     * @param to
     *            the destination object.
     */
    public static void copyInto(final RunningStatistic from, final RunningStatistic to) {
        to.setSample(from.getSample());
        to.count = from.count;
        to.mean = from.mean;
        to.delta = from.delta;
        to.step = from.step;
    }

    /**
     * Constructs and initializes an object from another.
     *
     * @param obj
     *            the source object.
     */
    public RunningStatistic(final RunningStatistic obj) {
        super();
        RunningStatistic.copyInto(obj, this);
    }

    /**
     * Copies the state of this object into another one.
     *
     * @return a newly created object whose state is identical to this one.
     */
    public RunningStatistic copyState() {
        final RunningStatistic result = new RunningStatistic();
        RunningStatistic.copyInto(this, result);
        return result;
    }

    public long getCount() {
        return count;
    }
}
