/*
 * Wraps one PixelData set at construction and returns it unchanged.
 */
package unnamed;

/** The raw raster of a decoded image: its pixel data. */
public class Raster {
    private final PixelData pixelData;

    public Raster(PixelData pixelData) {
        this.pixelData = pixelData;
    }

    public PixelData getPixelData() {
        return pixelData;
    }
}
