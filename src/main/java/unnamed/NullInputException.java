/*
 * A subtype of NullArgumentException built the same way, from a message pattern alone.
 */
package unnamed;

/** Raised when a required input is null. */
public class NullInputException extends NullArgumentException {
    private static final long serialVersionUID = 1L;

    public NullInputException(MessagePattern pattern) {
        super(pattern);
    }
}
