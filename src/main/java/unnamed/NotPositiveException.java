/*
 * Passes a message pattern chosen by the caller, together with the rejected number, to
 * PatternException.
 */
package unnamed;

/** A number that must not be negative is. */
public class NotPositiveException extends PatternException {
    private static final long serialVersionUID = 1L;

    public NotPositiveException(MessagePattern pattern, Number value) {
        super(pattern, value);
    }
}
