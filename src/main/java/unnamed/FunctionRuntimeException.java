/*
 * Unchecked wrapper that keeps the EvaluationException as its cause, where getCause returns it.
 */
package unnamed;

/** Carries an {@link EvaluationException} where no checked exception may be thrown. */
public class FunctionRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FunctionRuntimeException(EvaluationException cause) {
        super(cause);
    }
}
