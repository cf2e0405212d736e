/*
 * Gives the state and its derivative at a fraction theta of the last step. Five stage derivatives,
 * numbers 0, 2, 3, 4 and 5, are combined with theta-dependent polynomial weights, and stage 1 is
 * never read. interpolate fills interpolatedState and interpolatedDerivatives from currentState,
 * stepSize and derivatives, all taken from the superclass. copy duplicates the object through the
 * copy constructor.
 */
package unnamed;

/**
 * Step interpolator that computes the state and its derivative inside the
 * last step from polynomial combinations of the stored stage derivatives.
 */
public class QuinticStepper extends iu {

    private static final long SERIAL_VERSION = -3583240427587318654L;

    /** Simple constructor. */
    public QuinticStepper() {
    }

    /** {@inheritDoc} */
    @Override
    public void interpolate(final double theta, final double oneMinusThetaH)
            throws IntegratorException {

        // polynomial coefficients for the state and its derivative
        final double thetaSquare       = theta * theta;

        // Each state weight is scaled by stepSize and becomes zero at theta = 1. For coeff1 that
        // is -1/12 + 1 - 3.75 + 16/3 - 2.5 = 0, so at theta = 1 the result equals currentState. At
        // theta = 0 the five constant terms add up to -1.
        final double coeff1 =
                stepSize * (-0.08333333333333333 + theta * (1.0 + theta * (-3.75 + theta * (5.333333333333333 + theta * -5.0 / 2.0))));
        final double coeff2 =
                stepSize * (-0.84375 + thetaSquare * (14.34375 + theta * (-30.375 + theta * 135.0 / 8.0)));
        final double coeff3 =
                stepSize * (1.3333333333333333 + thetaSquare * (-22.0 + theta * (50.666666666666664 + theta * -30.0)));
        final double coeff4 =
                stepSize * (-1.3020833333333333 + thetaSquare * (11.71875 + theta * (-26.041666666666668 + theta * 125.0 / 8.0)));
        final double coeff5 =
                stepSize * (-0.10416666666666667 + thetaSquare * (-0.3125 + theta * 5.0 / 12.0));

        // The derivative weights are not scaled by stepSize. At theta = 0 dotCoeff1 is 1 and the
        // rest are 0, so the derivative equals stage 0.
        final double dotCoeff1 = 1.0 + theta * (-7.5 + theta * (16.0 - 10.0 * theta));
        final double dotCoeff2 = theta * (28.6875 + theta * (-91.125 + 67.5 * theta));
        final double dotCoeff3 = theta * (-44.0 + theta * (152.0 - 120.0 * theta));
        final double dotCoeff4 = theta * (23.4375 + theta * (-78.125 + 62.5 * theta));
        final double dotCoeff5 = theta * 5.0 / 8.0 * (2.0 * theta - 1.0);

        // The loop runs once per state component and writes both output arrays in the same pass.
        for (int index = 0; index < interpolatedState.length; index++) {
            final double y0    = derivatives[0][index];
            final double y2    = derivatives[2][index];
            final double y3    = derivatives[3][index];
            final double y4    = derivatives[4][index];
            final double y5    = derivatives[5][index];
            interpolatedState[index] = currentState[index] + coeff1 * y0 + coeff2 * y2 + coeff3 * y3 + coeff4 * y4 + coeff5 * y5;
            interpolatedDerivatives[index] = dotCoeff1 * y0 + dotCoeff2 * y2 + dotCoeff3 * y3 + dotCoeff4 * y4 + dotCoeff5 * y5;
        }
    }

    /** {@inheritDoc} */
    @Override
   public StepInterpolator copy() {
        final QuinticStepper that = new QuinticStepper(this);

        return that;
    }

    /** Copy constructor.
     * @param interpolator interpolator to copy from
     */
    public QuinticStepper(final QuinticStepper interpolator) {
        super(interpolator);
    }

}
