/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

/** Image data breaks the rules of its format. */
public class ImageFormatException extends Exception {
    public ImageFormatException(String message) {
        super(message);
    }
}
