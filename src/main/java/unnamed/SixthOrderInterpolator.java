/*
 * Produces dense output inside an integration step from stored stage derivatives. advance lazily
 * fills four per-component coefficient arrays from six of the derivative rows. It then evaluates
 * polynomials in theta for the state and its derivative. The coefficients stay cached until
 * setStepSize or init clears the initialized flag. init also drops the arrays, so they are
 * reallocated at the next state length. The copy constructor clones the arrays rather than sharing
 * them.
 */
package unnamed;

/**
 * Step interpolator providing dense output from the stored stage derivatives.
 *
 */
public class SixthOrderInterpolator extends StageInterpolator {

    private static final double C1  = 0.09114583333333333;
    private static final double C2  = 0.44923629829290207;
    private static final double C3  = -0.322376179245283;

    private static final double C4  = 2.675424484351598;
    private static final double C5  = 0.13095238095238096;
    private static final double C6  = 2.382468931778144;
    private static final double C7  = -1.7672812570757455;
    private static final double C8  = -5.685526961588504;
    private static final double C9  = 3.5219323679207912;
    private static final double C10 = -1.1270175653862835;
    private static final double C11 = 0.6510416666666666;

    private static final long serialVersionUID = 4104157279605906956L;

    /** First stage. */
    private double[] stage1;

    /** Second stage. */
    private double[] stage2;

    /** third stage. */
    private double[] stage3;

    /** fourth stage. */
    private double[] stage4;

    /** Indicator for precomputed coefficients. */
    private boolean initialized;

    /** Simple constructor.
     *
     */
    public SixthOrderInterpolator() {
        stage4      = null;
        stage2      = null;
        stage1      = null;
        stage3      = null;
        initialized = false;
    }

    /** Copy constructor.
     * @param interpolator interpolator to copy from. The copy is a deep
     * copy: its arrays are separated from the original arrays of the
     * instance
     */
    public SixthOrderInterpolator(final SixthOrderInterpolator interpolator) {
        super(interpolator);

        // stage4 stands in for all four arrays: they are allocated and cleared together, so one
        // null check covers them.
        if (interpolator.stage4 == null) {
            stage4 = null;
            stage2 = null;
            stage1 = null;
            stage3 = null;
            initialized = false;
        } else {

            stage4 = interpolator.stage4.clone();
            stage2 = interpolator.stage2.clone();
            stage1 = interpolator.stage1.clone();
            stage3 = interpolator.stage3.clone();
            initialized = interpolator.initialized;
        }

    }

    /** {@inheritDoc} */
    @Override
    public StepInterpolator doCopy() {
        return new SixthOrderInterpolator(this);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void advance(double theta, double hInv) throws IntegratorException {
        // Coefficients are rebuilt only after the flag is cleared, so repeated advance calls
        // within one step reuse them.
        if (!initialized) {
            // Arrays are reused across steps and allocated only after construction or init, sized
            // to interpolatedState.
            if (stage4 == null) {
                stage4 = new double[interpolatedState.length];
                stage2 = new double[interpolatedState.length];
                stage1 = new double[interpolatedState.length];
                stage3 = new double[interpolatedState.length];
            }

            // the coefficients are computed once per step from the stage derivatives
            for (int i = 0; i < interpolatedState.length; ++i) {
                // Derivative row 1 is not used; y1 to y6 come from row 0 and rows 2 through 6.
                final double y1 = derivatives[0][i];
                final double y2 = derivatives[2][i];
                final double y3 = derivatives[3][i];
                final double y4 = derivatives[4][i];
                final double y5 = derivatives[5][i];
                final double y6 = derivatives[6][i];
                stage4[i] = C1 * y1 + C2 * y2 + C11 * y3 + C3 * y4 + C5 * y5;
                // stage2 and stage1 depend on stage4 computed just above, so these lines must keep
                // this order.
                stage2[i] = y1 - stage4[i];
                stage1[i] = stage4[i] - stage2[i] - y6;
                stage3[i] = C10 * y1 + C4 * y2 + C8 * y3 + C9 * y4 + C7 * y5 + C6 * y6;
            }
            initialized = true;
        }

        final double eta = 1.0 - theta;
        final double theta2 = 2.0 * theta;
        final double eta2 = 1.0 - theta2;
        final double coeff1 = theta * (2.0 - 3.0 * theta);
        final double coeff2 = theta2 * (1.0 + theta * (theta2 - 3.0));

        for (int i = 0; i < interpolatedState.length; ++i) {
            interpolatedState[i] = previousState[i] - hInv
                            * (stage4[i] - theta * (stage2[i] + theta * (stage1[i] + eta * stage3[i])));
            // At theta 0 this reduces to stage4 + stage2, which equals row 0's derivative. At
            // theta 1, eta2 = -1, coeff1 = -1 and coeff2 = 0, giving stage4 - stage2 - stage1,
            // which equals row 6's derivative.
            interpolatedDerivative[i] = stage4[i] + eta2 * stage2[i] + coeff1 * stage1[i] + coeff2 * stage3[i];
        }

    }

    @Override
    public void setStepSize(final double stepSize) {
        super.setStepSize(stepSize);
        // A new step size invalidates the cached coefficients, so the next advance rebuilds them.
        initialized = false;
    }


    /** {@inheritDoc} */
    @Override
    public void init(final Samples equations, final double[] y,
                      final double[][] yDotK, final boolean forward) {

        super.init(equations, y, yDotK, forward);

        // Dropping the arrays makes advance reallocate them to the new state length.
        stage1 = null;
        stage2 = null;
        stage3 = null;
        stage4 = null;

        initialized = false;

    }

}
