/*
 * Built either from a MessagePattern or from a plain pattern string wrapped in a LocalizedFormat;
 * both forms hand the arguments on to SolverException.
 */
package unnamed;

/** Checked error raised when an optimization or a fit fails. */
public class OptimizationException extends SolverException {
    private static final long serialVersionUID = 1L;

    public OptimizationException(MessagePattern pattern, Object... arguments) {
        super(pattern, arguments);
    }

    public OptimizationException(String pattern, Object... arguments) {
        super(new LocalizedFormat(pattern), arguments);
    }
}
