/*
 * Checked evaluation failure that carries either a message or a cause.
 */
package unnamed;

/** Thrown where an expression cannot be evaluated. */
public class EvalException extends Exception {

    public EvalException(String message) {
        super(message);
    }

    public EvalException(Throwable cause) {
        super(cause);
    }
}
