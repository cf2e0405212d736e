/*
 * Checked exception carrying only a message, with no cause constructor.
 */
package unnamed;

/** An image could not be written. */
public class ImageWriteException extends Exception {
    public ImageWriteException(String message) {
        super(message);
    }
}
