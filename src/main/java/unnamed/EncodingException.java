/*
 * Checked exception that carries only a message; it has no cause.
 */
package unnamed;

/** A property value that can't be written in its variant type. */
public class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
