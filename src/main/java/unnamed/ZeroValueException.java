/*
 * Always carries the ZERO_NOT_ALLOWED message, the same message as ZeroNotAllowedException.
 */
package unnamed;

/** Raised when a value that must not be zero is zero. */
public class ZeroValueException extends PatternException {
    private static final long serialVersionUID = 1L;

    public ZeroValueException() {
        super(ErrorMessage.ZERO_NOT_ALLOWED);
    }
}
