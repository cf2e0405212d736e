/*
 * Passes the fixed NOT_POSITIVE_DEFINITE message to MatrixException; the constructor takes no
 * details.
 */
package unnamed;

/** Raised when a matrix that must be positive definite is not. */
public class NotPositiveDefiniteException extends MatrixException {
    private static final long serialVersionUID = 1L;

    public NotPositiveDefiniteException() {
        super(ErrorMessage.NOT_POSITIVE_DEFINITE);
    }
}
