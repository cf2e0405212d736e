/*
 * Immutable pair of a width and a height.
 */
package unnamed;

/** A width and height that are set when both are positive. */
public class ImageDimensions {
    private final int width;
    private final int height;

    public ImageDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean isSet() {
        // Both sides must be positive, so 0x480 or a negative width counts as unset.
        return width > 0 && height > 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
