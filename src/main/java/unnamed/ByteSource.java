/*
 * Bundles an input stream with its byte order; getInputStream returns the stream exactly as it was
 * given.
 */
package unnamed;

import java.io.InputStream;

/** Source of image bytes: a stream and the byte order (77 big-endian, 73 little-endian) of its fields. */
public class ByteSource {
    private final InputStream in;
    public final int byteOrder;

    public ByteSource(InputStream in, int byteOrder) {
        this.in = in;
        this.byteOrder = byteOrder;
    }

    public InputStream getInputStream() {
        return in;
    }
}
