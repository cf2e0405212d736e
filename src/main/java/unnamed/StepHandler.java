package unnamed;

/** Receives each accepted step of an ODE integration. */
public interface StepHandler {
    /** Called before the first step. */
    void reset();

    /**
     * @param interpolator gives the state anywhere within the step
     * @param isLast whether this is the last step
     */
    void handleStep(StepInterpolator interpolator, boolean isLast) throws IntegratorException;
}
