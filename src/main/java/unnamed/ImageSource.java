/*
 * Metadata subclass that, through the implicit no-argument super call, pairs an ImageInfo with its
 * raster; both are fixed at construction.
 */
package unnamed;

/** A decoded image as processing steps see it: the description of its image and its raw raster. */
public class ImageSource extends Metadata {
    private final ImageInfo info;
    private final Raster raster;

    public ImageSource(ImageInfo info, Raster raster) {
        this.info = info;
        this.raster = raster;
    }

    public ImageInfo getInfo() {
        return info;
    }

    public Raster getRaster() {
        return raster;
    }
}
