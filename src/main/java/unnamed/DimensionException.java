/*
 * Builds its message from the NOT_SQUARE pattern, with the row and column counts as its arguments.
 */
package unnamed;

/** Raised when a matrix is not square. */
public class DimensionException extends MatrixException {
    private static final long serialVersionUID = 1L;

    public DimensionException(int rows, int columns) {
        super(ErrorMessage.NOT_SQUARE, rows, columns);
    }
}
