/*
 * Builds its message by creating a temporary PatternException from the pattern and arguments and
 * taking that exception's getMessage text.
 */
package unnamed;

/** Raised by an operation that this class does not provide. */
public class NotImplementedException extends UnsupportedOperationException {
    private static final long serialVersionUID = 1L;

    public NotImplementedException(MessagePattern pattern, Object[] arguments) {
        super(new PatternException(pattern, arguments).getMessage());
    }
}
