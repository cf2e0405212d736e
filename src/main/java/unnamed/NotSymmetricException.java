/*
 * Passes the fixed NOT_SYMMETRIC message to MatrixException; no matrix details are kept.
 */
package unnamed;

/** Raised when a matrix that must be symmetric is not. */
public class NotSymmetricException extends MatrixException {
    private static final long serialVersionUID = 1L;

    public NotSymmetricException() {
        super(ErrorMessage.NOT_SYMMETRIC);
    }
}
