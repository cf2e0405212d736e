/*
 * An ODE system that also reports how many leading components the step control covers.
 */
package unnamed;

/** An ODE system of which only the first components are controlled by the step size. */
public interface SizedEquations extends DifferentialEquations {
    int getMainDimension();
}
