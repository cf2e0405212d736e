/*
 * Always carries the ZERO_NOT_ALLOWED message, and its constructor takes no arguments.
 */
package unnamed;

/** Raised when a parameter that must not be zero is zero. */
public class ZeroNotAllowedException extends PatternException {
    private static final long serialVersionUID = 1L;

    public ZeroNotAllowedException() {
        super(ErrorMessage.ZERO_NOT_ALLOWED);
    }
}
