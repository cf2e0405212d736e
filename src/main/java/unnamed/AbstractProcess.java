/*
 * Base for processes that run an Integrator over a Derivative of themselves and turn a residual
 * into a bounded step factor. Both constructors build an EmbeddedStepIntegrator from the bounds
 * and tolerances and store the order. They set decayRate to -1/sz and apply defaults of tolerance
 * 0.9, damping 0.2 and scale 2^(1/sz). run wraps this instance in a SetupListener and a Derivative
 * for the integrator. evaluate combines tolerance, damping, scale and decayRate. Subclasses supply
 * createSolution.
 */
package unnamed;

public abstract class AbstractProcess extends BoundedSolver {

    public double[] values;


    private Integrator integrator;


    public DerivativeBuffer solution;

    private double tolerance;

    private double decayRate;
    private double damping;
    private double scale;
    private final int order;

    public AbstractProcess(final String name,
            final int difficulty,
            final int sz,
            final double absMin, final double absMax, final double absTol,
            final double relTol) {
        super(name, absMin, absMax, absTol, relTol);

        // A zero or negative order is rejected here, and the process name is put into the error
        // message.
        if (difficulty <= 0) {
            throw ErrorFactory.createIllegalArgumentException(
                    ErrorMessage.INVALID_ORDER,
                    name);
        }

        this.integrator =
                new EmbeddedStepIntegrator(absMin,
                        absMax, absTol, relTol);
        this.order = difficulty;
        // With sz = 4 this gives -0.25, the exponent that evaluate applies to the residual.
        this.decayRate = -1.0 / sz;
        // default
        setTolerance(0.9);

        setDamping(0.2);
        // The default upper bound is 2^(1/sz), about 1.19 for sz = 4, so it must be computed after
        // decayRate is set.
        setScale(MathOps.pow(2.0, -decayRate));
    }


    public AbstractProcess(final String name,
            final int node, final int sz, final double absMin,
            final double absMax, final double[] absTol,
            final double[] relTol) {
        super(name, absMin, absMax, absTol, relTol);

        this.integrator  =
                new EmbeddedStepIntegrator(absMin, absMax, absTol, relTol);
        this.order = node;
        this.decayRate = -1.0 / sz;

        // default
        setTolerance(0.9);
        setDamping(0.2);
        setScale(MathOps.pow(2.0, -decayRate));
    }


    /**
     * @return the tolerance
     */
    public double getTolerance() {
        return this.tolerance;
    }


    /**
     * @param scale the scale to set
     */
    public void setScale(final double scale) {
        this.scale = scale;
    }


    /**
     * dimension is a field inherited from the superclass, not the order stored here.
     */
    public static int getLevel(AbstractProcess process) {
        return process.dimension;
    }


    /**
     * @param integrator the integrator to set
     */
    public void setIntegrator(Integrator integrator) {
        this.integrator=integrator;
    }


    /**
     * @param damping the damping to set
     */
    public void setDamping(final double damping) {
        this.damping = damping;
    }

    public void run(double t_, double[] x0, double epsilonT)  throws IntegratorException, IntegrationStepException {
        // Clearing state and handlers left from earlier runs means only the listener added next is
        // attached during this run.
        integrator.reset();
        integrator.clearHandlers();
        integrator.addListener(new SetupListener(this, x0.length));
        try {
            // Integrates from t_ to epsilonT starting from x0; a zeroed array with the same length
            // as x0 is passed as the last argument.
            integrator.integrate(new Derivative(this, x0.length), t_, x0, epsilonT,  new double[x0.length] );
        } catch (final IntegratorException integ) {
            // a stop raised during integration ends the run normally
            if (!(integ instanceof StopException)) {
                throw integ;
            }
        }
        // This line is reached only after a normal finish or a stop, and it detaches the run's
        // listener from the integrator.
        integrator.clearHandlers();
    }

    /**
     * @return integrator
     */
    public Listener getIntegrator() {
        return integrator;
    }


    public abstract DerivativeBuffer createSolution(final double[] x0, final double[][] y0);

    /**
     * @param tolerance2 the tolerance to set
     */
    public void setTolerance(final double tolerance2) {
        this.tolerance = tolerance2;
    }


    /**
     * @return the scale
     */
    public double getScale() {
        return this.scale;
    }


    /**
     * @return the damping
     */
    public double getDamping() {
        return this.damping;
    }


    /**
     * Returns the factor for the given residual, bounded below by the damping
     * and above by the scale.
     */
    public double evaluate(final double res) {
        // With sz = 4 and the defaults, res = 16 gives 0.9 * 16^-0.25 = 0.45, which is above the
        // damping of 0.2 and so is kept. A tiny residual instead gives a large value, which the
        // next line caps at scale.
        final double fac = MathOps.max(this.damping,  tolerance * MathOps.pow(res,  decayRate));
        return MathOps.min(this.scale, fac);
    }


    public static int getOrder(AbstractProcess process) {
        return process.order;
    }


}
