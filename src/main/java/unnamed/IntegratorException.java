/*
 * Root of the checked integration errors. One constructor takes a message pattern and arguments,
 * the other a cause alone.
 */
package unnamed;

/** Checked error of an ODE integration: bad settings or a step that cannot be taken. */
public class IntegratorException extends MathException {
    private static final long serialVersionUID = 1L;

    public IntegratorException(MessagePattern pattern, Object... arguments) {
        super(pattern, arguments);
    }

    public IntegratorException(Throwable cause) {
        // The cause-only constructor passes a null pattern, so no pattern of its own is given.
        super(cause, null);
    }
}
