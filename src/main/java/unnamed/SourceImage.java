/*
 * A holder of a raster's placement, layout and int pixels, all fixed at construction.
 */
package unnamed;

/** An int raster that coverage is filled into: its position (width and height name its x and y origin), row stride and row count. */
public class SourceImage {
    public final int width;
    public final int height;
    public final int stride;
    public final int rowCount;
    private final int[] pixels;

    public SourceImage(int width, int height, int stride, int rowCount, int[] pixels) {
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.rowCount = rowCount;
        this.pixels = pixels;
    }

    public int[] getPixels() {
        // Returns the stored array itself, so writes through it change this image.
        return pixels;
    }
}
