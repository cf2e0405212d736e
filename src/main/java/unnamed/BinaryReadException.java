/*
 * Carries only a message to the image decode exception it extends.
 */
package unnamed;

/** Binary data could not be read as its layout says. */
public class BinaryReadException extends ImageDecodeException {
    public BinaryReadException(String message) {
        super(message);
    }
}
