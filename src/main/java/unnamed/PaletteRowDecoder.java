/*
 * Decodes palette-indexed pixels. The first sample indexes a palette holding red, then green, then
 * blue tables of 2^bits[0] entries each. The pixel is set as opaque ARGB.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class PaletteRowDecoder extends PixelDecoder {
	private final int[] palette;

	public PaletteRowDecoder(final int bitsPerSample, final int[] bitLengths, final int width, final int height, final int palettePntOffset, final int[] palette) {
		super(bitsPerSample, bitLengths, width, height, palettePntOffset);
		this.palette = palette;
	}

	@Override
	public void paintPixel(final BufferedImage image, final int[] samples, final int x, final int y) throws IOException, ImageDecodeException {

		// the palette holds the red, green and blue tables one after another, each entry 16 bits wide
		final int numColors = 1 << this.bits[0];

            final int colorIndex = samples[0];
            // Shifting right by 8 keeps the high byte of a 16-bit entry; e.g. with 4-bit samples,
            // index 3 reads entries 3, 19 and 35.
            final int r = (this.palette[colorIndex] >> 8);
            final int g = (this.palette[colorIndex + numColors] >> 8);
            final int b = (this.palette[colorIndex + 2 * numColors] >> 8);

		final int a = 255;

		final int argb = a << 24 | r << 16 | g << 8 | b << 0;
		image.setRGB(x, y, argb);
	}
}
