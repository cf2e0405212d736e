/*
 * Defines the right-hand side of the system: implementations fill yDot in place, and getDimension
 * gives the size of the state.
 */
package unnamed;

/** A first order ODE system y' = f(t, y). */
public interface DifferentialEquations {
    int getDimension();

    /** Stores f(t, y) into yDot. */
    void computeDerivatives(double t, double[] y, double[] yDot) throws IntegrationStepException;
}
