/*
 * Checked exception that carries only a message; it has no cause.
 */
package unnamed;

/** Thrown when an encoder is given input it cannot encode. */
public class EncoderException extends Exception {
    public EncoderException(String message) {
        super(message);
    }
}
