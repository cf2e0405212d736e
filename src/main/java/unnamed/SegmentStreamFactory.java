package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** Opens streams on segments stored in a backing stream at base plus offset. */
public class SegmentStreamFactory {
    protected final ImageSourceStream backing;
    protected final int base;
    protected final int offset;

    public SegmentStreamFactory(ImageSourceStream backing, int base, int offset) {
        this.backing = backing;
        this.base = base;
        this.offset = offset;
    }

    public InputStream openStream(byte[] segments) {
        return new ByteArrayInputStream(segments);
    }
}
