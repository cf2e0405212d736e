/*
 * Turns a 768-byte table, holding 256 red bytes, then 256 green, then 256 blue, into 256 opaque
 * ARGB ints, and colors each pixel by looking up its first-band sample.
 */
package unnamed;

public class ColorTableLookup extends RasterFiller
{
  private final int [] colorTable;
    
  public int getSampleCount()
  {
    return 1;
  }

  public ColorTableLookup(byte[] tableData)
  {
    colorTable = new int[256];
    for (int i = 0; i < 256; ++i)
    {
      int r = 0xFF & tableData[i + 0 * 256];
      int g = 0xFF & tableData[i + 1 * 256];
      int b = 0xFF & tableData[i + 2 * 256];
      int a = 255;
      int rgb = (a & 0xFF) << 24 |
          (r & 0xFF) << 16 |
          (g & 0xFF) << 8 |
          (b & 0xFF) << 0;
      colorTable[i] = rgb;
    }
  }
  
  public int computeSample(int[][][] samples, int x, int y, 
      ImageRequest request)
  {
    // Masking keeps the index in 0..255, so a sample of 300 looks up entry 44.
    int sourceValue = 0xFF & samples[0][y][x];
    int dstVal = colorTable[sourceValue];
    return dstVal;
  }
}
