/*
 * Contract for an event during integration. g is evaluated along the way, and its sign change
 * marks the event. eventOccurred then answers STOP or asks to go on.
 */
package unnamed;

/** An event of an ODE integration: where its switching function g changes sign. */
public interface IntegratorSettings {
    /** Answer of {@link #eventOccurred}: stop the integration at the event. */
    int STOP = 0;

    /**
     * Returns the switching value at time t and state y.
     */
    double g(double t, double[] y) throws IntegrationStepException;

    /**
     * @param increasing whether g goes from negative to positive
     * @return {@link #STOP}, or any other value to go on
     */
    int eventOccurred(double t, double[] y, boolean increasing) throws IntegrationStepException;
}
