/*
 * Forwards everything to MathException. One constructor takes a message pattern with arguments,
 * and the other also takes an underlying cause.
 */
package unnamed;

/** Checked error of a distribution or special function: an argument out of its interval or no convergence. */
public class IntervalException extends MathException {
    private static final long serialVersionUID = 1L;

    public IntervalException(MessagePattern pattern, Object... arguments) {
        super(pattern, arguments);
    }

    public IntervalException(Throwable cause, MessagePattern pattern, Object... arguments) {
        super(cause, pattern, arguments);
    }
}
