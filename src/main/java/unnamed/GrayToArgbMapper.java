/*
 * Builds an opaque ARGB pixel from one 8-bit gray sample taken from plane 0.
 */
package unnamed;

public class GrayToArgbMapper extends RasterFiller {
   @Override
   public int computeSample(int[][][] mPixel, int mSize, int mColorModel, ImageRequest mBuffer) {
      int gray = 255 & mPixel[0][mColorModel][mSize];
      int alpha = 255;

      // Example: gray 0x80 yields 0xFF808080.
      int argb = (255 & alpha) << 24 | (255 & gray) << 16 | (255 & gray) << 8 | (255 & gray) << 0;

      return argb;
   }

   @Override
   public int getSampleCount() {
      return 1;
   }
}
