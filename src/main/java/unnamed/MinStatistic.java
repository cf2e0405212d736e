package unnamed;

import java.io.Serializable;

/**
 * Returns the minimum of the available values.
 * 
 */
public class MinStatistic
        extends AbstractRunningStatistic
        implements Serializable {
    /** Serial version identifier */
    private static final long serialVersionUID = -2941995784909003131L;

    /** The number of values. */
    private long count;

    /** The minimum. */
    private double minimum;

    /**
     * Default constructor. Initializes <code>count</code> to 0 and
     * <code>minimum</code> to Double.NaN.
     */
    public MinStatistic() {
        this.count = 0L;
        this.minimum = Double.NaN;
    }

    /**
     * Copy constructor, creates a new {@code MinStatistic}
     * identical to the {@code original}
     *
     * @param original the {@code MinStatistic} instance to copy
     */
    public MinStatistic(final MinStatistic original) {
        copyInto(original, this);
    }

    /**
     * Creates a new {@code MinStatistic} identical to this one.
     *
     * @return a new {@code MinStatistic} instance copied from this one
     */
    public MinStatistic duplicate() {
        final MinStatistic result = new MinStatistic();
        copyInto(this, result);
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public void increment(final double d) {
        if (d < this.minimum || Double.isNaN(this.minimum)) {
            this.minimum = d;
        }
        this.count++;
    }

    /** {@inheritDoc} */
    @Override
    public double getMin() {
        return minimum;
    }

    /**
     * Returns the minimum of the entries in the specified portion of
     * the input array.
     *
     * @param values the input array
     * @param begin the index of the first element to include
     * @param length the number of elements to include
     * @return the minimum of the values or Double.NaN if length = 0
     * @throws NullArgumentException  if the array is null
     */
    @Override
    public double evaluate(final double[] values, final int begin, final int length) {
        double result = Double.NaN;
        if (checkArguments(values, begin, length)) {
            result = values[begin];
            for (int i = begin; i < begin + length; i++) {
                if (!Double.isNaN(values[i])) {
                    result = result < values[i] ? result : values[i];
                }
            }
        }
        return result;
    }

    /**
     * @return the number of available values
     */
    public long getCount() {
        return count;
    }

    /** {@inheritDoc} */
    @Override
    public void clear() {
        this.minimum = Double.NaN;
        this.count = 0;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Copyable copy() {
        return duplicate();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Snapshot copyStatistic() {
        return duplicate();
    }

    /**
     * Copies source to dest.
     * <p>Neither source nor dest can be null.</p>
     *
     * @param source MinStatistic to copy
     * @param dest MinStatistic to copy to
     */
    public static void copyInto(final MinStatistic source,
                                final MinStatistic dest) {
        dest.setValues(source.getInternalValues());
        dest.count = source.count;
        dest.minimum = source.minimum;
    }
}
