/*
 * Solver error reporting the exceeded iteration limit through the MAX_COUNT_EXCEEDED message.
 */
package unnamed;

/** Raised when an algorithm exceeds its maximal number of iterations. */
public class MaxIterationsException extends SolverException {
    private static final long serialVersionUID = 1L;

    public MaxIterationsException(int maxIterations) {
        super(ErrorMessage.MAX_COUNT_EXCEEDED, maxIterations);
    }
}
