package unnamed;

import java.io.Serializable;

/**
 * Sums the added values, each passed through {@link MathOps#transform(double)}.
 * <p>
 * If no values have been added, {@link #getResult()} returns NaN.
 */
public class SumStatistic extends AbstractRunningStatistic implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -370076995648386763L;

    /**
     * Returns a copy of this SumStatistic instance with the same internal state.
     *
     * @return a new SumStatistic instance
     */
    public SumStatistic copy() {
        SumStatistic result = new SumStatistic();
        SumStatistic.copyInto(this, result);
        return result;
    }

    /**
     * The sum of the transformed sample values.
     */
    private double sum = 0.0;

    /**
     * The number of sample values.
     */
    private int count = 0;

    /**
     * Create a SumStatistic instance
     */
    public SumStatistic() {
        super();
    }

    /**
     * Create a SumStatistic from an existing instance.
     *
     * @param original
     *        the instance to copy
     */
    public SumStatistic(SumStatistic original) {
        SumStatistic.copyInto(original, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addValue(double value) {
        sum += MathOps.transform(value);
        count++;
    }

    /**
     * Returns the accumulated sum.
     *
     * Returns <code>Double.NaN</code> if no values have been added.
     *
     * @return the sum or NaN if no values have been added
     */
    @Override
    public double getResult() {
        if (count > 0) {
            return sum;
        } else {
            return Double.NaN;
        }
    }

    /**
     * Returns the number of available values
     *
     * @return The number of available values
     */
    public long getN() {
        return count;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        this.sum = 0.0;
        this.count = 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Snapshot copyStatistic() {
        return copy();
    }

    /**
     * {@inheritDoc}
     * <p>
     * Returns NaN if the range check fails.
     */
    @Override
    public double evaluate(double[] values, int begin, int length) {
        double sum = Double.NaN;
        if (checkRange(values, begin, length)) {
            sum = 0.0;
            for (int i = begin; i < begin + length; i++) {
                sum += MathOps.transform(values[i]);
            }
        }
        return sum;
    }

	@Override
	public StatisticResult copyResult() {
		return this.copy();
	}

    /**
     * @param source the {@link SumStatistic} to copy.
     * @param dest the {@link SumStatistic} to copy to.
     */
    public static void copyInto(SumStatistic source, SumStatistic dest) {
        dest.setData(source.getData());
        dest.count = source.count;
        dest.sum = source.sum;
    }

}
