/*
 * Makes a Runge-Kutta interpolator's inherited arrays visible to a subclass under its own names,
 * then hands the computation to update. copyArrays sets the four fields before it calls update, so
 * update always sees the arrays of the current step. The fields hold references to the inherited
 * arrays, not copies, so results that update writes into nextValues and rates land in xTarget and
 * yTarget.
 */
package unnamed;

/**
 * Runge-Kutta step interpolator whose subclass computes in {@link #update}, from values (the end-of-step
 * state) and gradients (the stage derivatives), into nextValues and rates.
 */
public abstract class AbstractState extends RungeKuttaStepInterpolator {
    private static final long serialVersionUID = 1L;

    protected double[] values, nextValues, rates;

    protected double[][] gradients;

    protected AbstractState() {
    }

    protected AbstractState(AbstractState other) {
        super(other);
    }

    /** Computes the interpolated state and derivatives. */
    public abstract void update(double theta, double oneMinusThetaH) throws MathException;

    @Override
    protected void copyArrays(double theta, double oneMinusThetaH) throws IntegratorException {
        values = xValues;
        nextValues = xTarget;
        rates = yTarget;
        gradients = yDotK;
        // IntegratorException passes through unchanged, and any other MathException is wrapped in
        // one, so callers handle a single exception type.
        try {
            update(theta, oneMinusThetaH);
        } catch (IntegratorException e) {
            throw e;
        } catch (MathException e) {
            throw new IntegratorException(e);
        }
    }
}
