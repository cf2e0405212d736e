/*
 * Passes only the message pattern to PatternException, with no rejected value.
 */
package unnamed;

/** Raised when a required argument is null. */
public class NullArgumentException extends PatternException {
    private static final long serialVersionUID = 1L;

    public NullArgumentException(MessagePattern pattern) {
        super(pattern);
    }
}
