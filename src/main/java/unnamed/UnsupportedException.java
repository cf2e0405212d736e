/*
 * Unchecked and message-only; a catch for UnsupportedOperationException also catches it.
 */
package unnamed;

/** Thrown for a spreadsheet function or function number that is not implemented. */
public class UnsupportedException extends UnsupportedOperationException {

    public UnsupportedException(String message) {
        super(message);
    }
}
