/*
 * Image decode exception that carries only a message.
 */
package unnamed;

/** A JPEG segment header that can't be read. */
public class HeaderReadException extends ImageDecodeException {
    public HeaderReadException(String message) {
        super(message);
    }
}
