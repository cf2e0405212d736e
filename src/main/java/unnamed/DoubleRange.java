package unnamed;

public interface DoubleRange extends ContinuousDistribution {

    double getLowerBound();

    /**
     * Sets the lower bound of the range.
     *
     * @param val a valid number
     */
    @Deprecated
    void setLowerBound(double val);

    double getUpperBound();

    /**
     * Sets the upper bound of the range.
     *
     * @param val a valid number
     */
    @Deprecated
    void setUpperBound(double val);

    double normalize(Double value);
}
