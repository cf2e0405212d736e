/*
 * Points its four working fields at the base interpolator's arrays and then lets the subclass
 * compute, so writes through interpolatedValues and interpolatedDerivatives land in the base's
 * xTarget and yTarget. copy goes to the subclass's duplicate.
 */
package unnamed;

/**
 * Runge-Kutta step interpolator whose subclass computes in {@link #integrate}, from startValues (the
 * end-of-step state) and v (the stage derivatives), into interpolatedValues and interpolatedDerivatives.
 */
public abstract class AbstractInterpolator extends RungeKuttaStepInterpolator {
    private static final long serialVersionUID = 1L;

    protected double[] startValues, interpolatedValues, interpolatedDerivatives;

    protected double[][] v;

    protected AbstractInterpolator() {
    }

    protected AbstractInterpolator(AbstractInterpolator other) {
        super(other);
    }

    /** Computes the interpolated state and derivatives. */
    public abstract void integrate(double theta, double oneMinusThetaH) throws IntegratorException;

    /** @return a copy of this interpolator */
    public abstract StepInterpolator duplicate();

    @Override
    public StepInterpolator copy() {
        return duplicate();
    }

    @Override
    protected void copyArrays(double theta, double oneMinusThetaH) throws IntegratorException {
        // These are plain reference assignments, not copies; they must be set before integrate
        // runs, because the subclass reads only these names.
        startValues = xValues;
        interpolatedValues = xTarget;
        interpolatedDerivatives = yTarget;
        v = yDotK;
        integrate(theta, oneMinusThetaH);
    }
}
