/*
 * An exception type with no message or cause of its own.
 */
package unnamed;

/** Raised by a step handler to end an integration early; the caller takes it as a normal end. */
public class StopException extends IntegratorException {
    private static final long serialVersionUID = 1L;

    public StopException() {
        // The cast selects the Throwable constructor, so the cause is null.
        super((Throwable) null);
    }
}
