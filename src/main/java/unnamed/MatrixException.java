/*
 * Matrix error that passes its message pattern and arguments unchanged to PatternException.
 */
package unnamed;

/** Raised when a matrix does not suit an operation. */
public class MatrixException extends PatternException {
    private static final long serialVersionUID = 1L;

    public MatrixException(MessagePattern pattern, Object... arguments) {
        super(pattern, arguments);
    }
}
