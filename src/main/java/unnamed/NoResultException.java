/*
 * The message is the enum constant's name, not a formatted text.
 */
package unnamed;

/** Raised when a result is asked for before one was computed. */
public class NoResultException extends IllegalStateException {
    private static final long serialVersionUID = 1L;

    public NoResultException() {
        super(ErrorMessage.NO_RESULT.name());
    }
}
