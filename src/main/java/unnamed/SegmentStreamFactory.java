/*
 * Wraps a segment byte array in an in-memory input stream. Of the constructor arguments, only the
 * offset is kept.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** Opens streams on segments stored at an offset (the backing stream and base are not kept). */
public class SegmentStreamFactory {
    protected final int offset;

    public SegmentStreamFactory(ImageSourceStream backing, int base, int offset) {
        this.offset = offset;
    }

    /**
     * Reads straight from the given array, with no copy taken first.
     */
    public InputStream openStream(byte[] segments) {
        return new ByteArrayInputStream(segments);
    }
}
