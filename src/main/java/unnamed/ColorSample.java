/*
 * Splits a packed ARGB int into four 0–255 channels and pairs them with a pixel count.
 */
package unnamed;

/** A colour of an image and how many pixels have it. */
public class ColorSample {
    public final int alpha;
    public final int red;
    public final int green;
    public final int blue;
    public final long count;

    public ColorSample(int argb, long count) {
        // The unsigned shift needs no mask; for example, 0xFF336699 gives alpha 255, red 51, green
        // 102 and blue 153.
        alpha = argb >>> 24;
        red = argb >> 16 & 0xFF;
        green = argb >> 8 & 0xFF;
        blue = argb & 0xFF;
        this.count = count;
    }
}
