/*
 * Metadata subclass for a raw image. The two-argument constructor hands the primary directory to
 * Metadata and keeps both directories; descriptor and format are filled in later through setters.
 * The typed getters cast the stored directories, so they throw ClassCastException when a directory
 * is not of that type.
 */
package unnamed;

/** A raw image's metadata: what kind of image it is and its image file directories. */
public class ImageNode extends Metadata {
    private ImageDescriptor descriptor;
    private FormatDescriptor format;
    private ImageMetadata primary;
    private ImageMetadata secondary;

    /**
     * Leaves all four fields null until they are set, so every getter returns null until then.
     */
    public ImageNode() {
    }

    /** A node with its primary image file directory, which is its metadata, and the one that directory links to (EXIF). */
    public ImageNode(ImageMetadata primary, ImageMetadata secondary) {
        super(primary);
        this.primary = primary;
        this.secondary = secondary;
    }

    public ImageMetadata getPrimaryMetadata() {
        return primary;
    }

    public ImageMetadata getSecondaryMetadata() {
        return secondary;
    }

    public ExifSubIfdDirectory getIfd() {
        return (ExifSubIfdDirectory) primary;
    }

    public ExifSubIfdDirectory getSubIfd() {
        return (ExifSubIfdDirectory) secondary;
    }

    /** The default crop of the primary directory. */
    public ImageGeometry getGeometry() {
        return (ImageGeometry) primary;
    }

    public ImageDescriptor getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(ImageDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public FormatDescriptor getFormat() {
        return format;
    }

    public void setFormat(FormatDescriptor format) {
        this.format = format;
    }
}
