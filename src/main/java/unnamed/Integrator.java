package unnamed;

/** An ODE integrator as a multistep integrator drives its starter. */
public interface Integrator extends Listener {
    /** Integrates from (t0, y0) to t, the final state into y. @return the time reached */
    double integrate(DifferentialEquations equations, double t0, double[] y0, double t, double[] y)
            throws IntegratorException, IntegrationStepException;

    /** Removes the step handlers. */
    void clearHandlers();

    /** Adds a step handler. */
    void addListener(StepHandler handler);
}
