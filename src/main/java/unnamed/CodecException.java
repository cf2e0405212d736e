/*
 * Failure while reading or writing image data; both constructors pass the message, and the cause
 * if given, unchanged to ImageDecodeException.
 */
package unnamed;

/** Failure while reading or writing image data. */
public class CodecException extends ImageDecodeException {
    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
