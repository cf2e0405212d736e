/*
 * Wraps a PcxHeader; getMetadata narrows ImageNode's return type and returns this node itself,
 * through which callers reach the header.
 */
package unnamed;

/** A raw image's metadata read from a PCX-style sensor header; it is its own metadata. */
public class PcxImage extends ImageNode {
    private final PcxHeader header;

    public PcxImage(PcxHeader header) {
        this.header = header;
    }

    @Override
    public PcxImage getMetadata() {
        return this;
    }

    public PcxHeader getHeader() {
        return header;
    }
}
