/*
 * Subclasses compute one ARGB value per pixel from the band arrays. fill visits the output row by
 * row and stores each value through setRGB, so the samples must cover the output's full width and
 * height.
 */
package unnamed;

import java.awt.image.BufferedImage;

/** Turns the decoded samples of an image, indexed [band][y][x], into ARGB pixels. */
public abstract class RasterFiller {
    /** The number of bands it reads. */
    public abstract int getSampleCount();

    /** The ARGB pixel at x, y. */
    public abstract int computeSample(int[][][] samples, int x, int y, ImageRequest request);

    /** Sets every pixel of the image from the samples. */
    public void fill(int[][][] samples, BufferedImage out, ImageRequest request) {
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                out.setRGB(x, y, computeSample(samples, x, y, request));
            }
        }
    }
}
