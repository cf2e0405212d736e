/*
 * A checked IntervalException for non-convergence, made with or without a message pattern and
 * arguments.
 */
package unnamed;

/** Checked error raised when an iterative algorithm fails to converge. */
public class SolverException extends IntervalException {
    private static final long serialVersionUID = 1L;

    public SolverException() {
        // Casting null fixes the choice of the MessagePattern constructor.
        super((MessagePattern) null);
    }

    public SolverException(MessagePattern pattern, Object... arguments) {
        super(pattern, arguments);
    }
}
