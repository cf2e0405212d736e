/*
 * Subclasses get the per-sample bit counts and the image size through protected fields and
 * implement paintPixel, which writes the pixel at x, y of the given image from one pixel's
 * samples.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/** Turns the samples of one pixel of a TIFF-style image, in its photometric interpretation, into an RGB pixel. */
public abstract class PixelDecoder {
    protected final int[] bits;
    protected final int width;
    protected final int height;

    public PixelDecoder(int samplesPerPixel, int[] bits, int predictor, int width, int height) {
        this.bits = bits;
        this.width = width;
        this.height = height;
    }

    public abstract void paintPixel(BufferedImage image, int[] samples, int x, int y) throws IOException, ImageDecodeException;
}
