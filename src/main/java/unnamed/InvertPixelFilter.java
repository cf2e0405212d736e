/*
 * Turns the first band's sample into an opaque gray ARGB pixel. A zero sample becomes white and
 * any other value becomes black: sample 0 gives 0xFFFFFFFF, and sample 7 gives 0xFF000000.
 */
package unnamed;

public class InvertPixelFilter extends RasterFiller
{
   @Override
   public int computeSample(int[][][] samples, int x, int y,
      ImageRequest request)
   {
      // Only the low 8 bits count, so a raw sample of 256 is treated as zero.
      int gray = 0xFF & samples[0][y][x];
      if (gray == 0)
      {
         gray = 255;
      }
      else
      {
         gray = 0;
      }

      int alpha = 255;
      int intSample = (0xFF & alpha) << 24;
      intSample |= (0xFF & gray) << 16;
      intSample |= (0xFF & gray) << 8;
      intSample |= (0xFF & gray) << 0;
      return intSample;
   }

   @Override
   public int getSampleCount()
   {
      return 1;
   }
}
