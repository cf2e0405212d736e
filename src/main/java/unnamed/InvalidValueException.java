/*
 * Passes its message straight to ValidationException and adds no state.
 */
package unnamed;

/** A gene holds a value its chromosome does not allow. */
public class InvalidValueException extends ValidationException {
    private static final long serialVersionUID = 1L;

    public InvalidValueException(String message) {
        super(message);
    }
}
