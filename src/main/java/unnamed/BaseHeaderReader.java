/*
 * Keeps the segment's raw bytes, read from a stream or given, and leaves their description to
 * subclasses; getSymbol returns that description.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** A JPEG marker segment whose bytes are kept as read. */
public abstract class BaseHeaderReader extends WideCharacter {
    public final byte[] bytes;

    public BaseHeaderReader(int marker, int length, InputStream in) throws IOException {
        super(marker, length);
        bytes = readBytes(in, length);
    }

    public BaseHeaderReader(int marker, byte[] bytes) {
        super(marker, bytes.length);
        // The array is kept as given, and its length becomes the segment length.
        this.bytes = bytes;
    }

    public abstract String describe();

    public String getSymbol() {
        return describe();
    }
}
