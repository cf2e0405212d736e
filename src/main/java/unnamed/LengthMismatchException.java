/*
 * Passes the found length and then the expected length to PatternException with LENGTH_MISMATCH.
 */
package unnamed;

/** Two arrays or vectors that must be of one length are not. */
public class LengthMismatchException extends PatternException {
    private static final long serialVersionUID = 1L;

    public LengthMismatchException(int length, int expected) {
        super(ErrorMessage.LENGTH_MISMATCH, length, expected);
    }
}
