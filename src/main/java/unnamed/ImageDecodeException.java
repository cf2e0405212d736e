/*
 * Checked exception with an optional cause; ImageCallback.readAndVerify throws it when the bytes
 * read differ from the expected ones.
 */
package unnamed;

/** Binary image data could not be decoded. */
public class ImageDecodeException extends Exception {
    public ImageDecodeException(String message) {
        super(message);
    }

    public ImageDecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
