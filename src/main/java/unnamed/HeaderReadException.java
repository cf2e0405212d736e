package unnamed;

/** A JPEG segment header that can't be read. */
public class HeaderReadException extends DecodeException2 {
    public HeaderReadException(String message) {
        super(message);
    }
}
