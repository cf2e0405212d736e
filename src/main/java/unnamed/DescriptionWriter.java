/*
 * Stores a weight, a measured value and a fixed flag at construction, while subclasses supply the
 * model value and its partial derivatives. The residual is worked out again on each call from the
 * current model value, so it follows any change of the parameters. Two static helpers cast their
 * argument to String.
 */
package unnamed;

/**
 * A weighted measurement of an estimation problem: the observed value, its weight, and the value and partial
 * derivatives that the model gives for it. Also holds hidden text; each static method hands its text back as it is
 * given.
 */
public abstract class DescriptionWriter {
    private final double weight;
    private final double measuredValue;
    private final boolean fixed;

    /** @param fixed whether the estimators leave this measurement out */
    protected DescriptionWriter(double weight, double measuredValue, boolean fixed) {
        this.weight = weight;
        this.measuredValue = measuredValue;
        this.fixed = fixed;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isFixed() {
        return fixed;
    }

    /** @return the residual: measured value less the model value */
    public double getScale() {
        // The weight is not applied here; for example, a measured value of 5 and a model value of
        // 3.5 give 1.5.
        return measuredValue - getTheoreticalValue();
    }

    /** @return the value the model gives for this measurement with the current parameters */
    public abstract double getTheoreticalValue();

    /** @return the partial derivative of the model value with respect to {@code parameter} */
    public abstract double evaluate(TileSpec parameter);

    public static String decode(Object text) {
        return (String) text;
    }

    /**
     * Performs the same cast as decode.
     */
    public static String text(Object text) {
        return (String) text;
    }
}
