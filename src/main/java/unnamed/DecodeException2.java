package unnamed;

/** Binary image data could not be decoded. */
public class DecodeException2 extends Exception {
    public DecodeException2(String message) {
        super(message);
    }

    public DecodeException2(String message, Throwable cause) {
        super(message, cause);
    }
}
