/*
 * Hands any message pattern and its arguments to MatrixException unchanged, so the caller chooses
 * the wording.
 */
package unnamed;

/** Raised when an index or a size does not fit the dimensions of a matrix or vector. */
public class DimensionMismatchException extends MatrixException {
    private static final long serialVersionUID = 1L;

    public DimensionMismatchException(MessagePattern pattern, Object... arguments) {
        super(pattern, arguments);
    }
}
