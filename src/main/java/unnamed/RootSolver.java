/*
 * Root finder interface: solve searches between min and max, and setAccuracy sets the tolerance.
 */
package unnamed;

/** Finds a root of a real function in an interval. */
public interface RootSolver {
    double solve(Function f, double min, double max) throws SolverException, EvaluationException;

    /** Sets the absolute accuracy of the result. */
    void setAccuracy(double accuracy);
}
