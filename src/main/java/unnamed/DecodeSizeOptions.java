/*
 * Holds a requested size two ways. hasSize and hasDimensions tell which one was given, and the
 * getters return the raw values either way.
 */
package unnamed;

/** Decoding options: the size asked for, given directly (0 where not) or as dimensions (null where not). */
public class DecodeSizeOptions {
    private final int width;
    private final int height;
    private final ImageDimensions dimensions;

    public DecodeSizeOptions(int width, int height, ImageDimensions dimensions) {
        this.width = width;
        this.height = height;
        this.dimensions = dimensions;
    }

    public boolean hasSize() {
        // Both sides must be positive: width 100 with height 0 counts as no size.
        return width > 0 && height > 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean hasDimensions() {
        return dimensions != null;
    }

    public ImageDimensions getDimensions() {
        return dimensions;
    }
}
