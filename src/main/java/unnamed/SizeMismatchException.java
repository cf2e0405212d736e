/*
 * A pattern exception built from the DIMENSION_MISMATCH message, with the expected size first and
 * the actual size second.
 */
package unnamed;

/** Raised when a size differs from the one expected. */
public class SizeMismatchException extends PatternException {
    private static final long serialVersionUID = 1L;

    public SizeMismatchException(int expected, int actual) {
        super(ErrorMessage.DIMENSION_MISMATCH, expected, actual);
    }
}
