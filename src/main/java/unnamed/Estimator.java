/*
 * Contract for an iterative evaluator of a Function over an interval: callers set an iteration
 * cap, call evaluate, then read the iteration count and result through getValue.
 */
package unnamed;

public interface Estimator extends Accumulator {
    void setMaxIterations(final int p0);

    int getIterations();

    double evaluate(final Function p0, final double p1, final double p2) throws SolverException, EvaluationException, IllegalArgumentException;

    void reset2();

    @Deprecated
    double evaluate(final double p0, final double p1) throws SolverException, EvaluationException, IllegalArgumentException;

    double getValue() throws IllegalStateException;
}
