/*
 * Checked exception that carries only a message; it has no cause.
 */
package unnamed;

/** A value that a field type can't encode. */
public class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}
