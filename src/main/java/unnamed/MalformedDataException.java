/*
 * Checked exception carrying only a message, with no cause attached.
 */
package unnamed;

/** Thrown when input data is not well formed. */
public class MalformedDataException extends Exception {
    public MalformedDataException(String message) {
        super(message);
    }
}
