/*
 * A property set that also carries one reader metadata object and an image size. Both start null:
 * metadata unless it is given to the constructor, and size until setSize is called.
 */
package unnamed;

import java.awt.Dimension;

/** What the processing steps know of an image besides its pixels: the reader's metadata and the image size. */
public class Metadata extends PropertySet {
    private Object metadata;
    private Dimension size;

    public Metadata() {
    }

    public Metadata(Object metadata) {
        this.metadata = metadata;
    }

    public Object getMetadata() {
        return metadata;
    }

    public Dimension getSize() {
        return size;
    }

    public void setSize(Dimension size) {
        this.size = size;
    }
}
