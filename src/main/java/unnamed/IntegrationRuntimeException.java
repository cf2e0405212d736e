/*
 * Wraps an IntegratorException in an unchecked exception; getCause() returns the wrapped
 * exception.
 */
package unnamed;

/** Carries an {@link IntegratorException} where no checked exception may be thrown. */
public class IntegrationRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public IntegrationRuntimeException(IntegratorException cause) {
        super(cause);
    }
}
