/*
 * Passes the NOT_POSITIVE message pattern and the rejected value to PatternException.
 */
package unnamed;

/** Raised when an argument that must be positive is not. */
public class NonPositiveArgumentException extends PatternException {
    private static final long serialVersionUID = 1L;

    public NonPositiveArgumentException(Number value) {
        super(ErrorMessage.NOT_POSITIVE, value);
    }
}
