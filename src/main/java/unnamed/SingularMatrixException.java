/*
 * A matrix exception whose message is always SINGULAR_MATRIX, with no arguments to fill in.
 */
package unnamed;

/** Raised when a singular matrix is to be inverted or solved. */
public class SingularMatrixException extends MatrixException {
    private static final long serialVersionUID = 1L;

    public SingularMatrixException() {
        super(ErrorMessage.SINGULAR_MATRIX);
    }
}
