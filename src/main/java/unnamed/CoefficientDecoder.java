/*
 * Dequantizes one code block of wavelet coefficients fetched from the block source, whose values
 * arrive in sign-magnitude form with the magnitude left-aligned below bit 31. When the type spec
 * marks the tile-component reversible, it only shifts the values back to integers in place.
 * Otherwise it scales them by a step size built from the step spec, range bits and subband gain,
 * either in place on an int block or into a dense float block. The constructor takes the step,
 * type and guard specs from the decoder specs, and decode simply forwards to decodeBlock.
 */
package unnamed;

import jj2000.j2k.quantization.QuantTypeSpec;

public class CoefficientDecoder
  extends DequantizerBase
{
  /**
   * Scratch int block reused across calls as the copy target when float output is requested.
   */
  private IntBlock blockData;
  private QuantTypeSpec context;
  private IntegerSpec quantizer;
  /**
   * Data type of the caller's block for the current call; 3 is handled as int data and 4 as float
   * data.
   */
  private int mode;
  private StepParams coefTable;
  private ParamSpec source;
  
  public int getOffset(int c)
  {
    return 0;
  }
  
  public final PixelFormat decodeBlock(int tileIndex, int x, int y, Subband component, PixelFormat blockData)
  {
    // roi holds the type spec's reversible flag and roiShift its derived flag for this tile and
    // component.
    boolean roi = this.context.isReversible(this.currentTile, tileIndex);
    boolean roiShift = this.context.isDerived(this.currentTile, tileIndex);
    StepParams tableData = (StepParams)this.source.getTileValue(this.currentTile, tileIndex);
    int detailQuantizer = ((Integer)this.quantizer.getTileValue(this.currentTile, tileIndex)).intValue();
    this.mode = blockData.getType();
    // The reversible path works only on the int array, so any other requested type is rejected
    // before data is fetched.
    if ((roi) && (this.mode != 3)) {
      throw new IllegalArgumentException(DequantizerTexts.decode(""));
    }
    int[] intData = null;
    float[] floatData = null;
    int[] iData = null;
    switch (this.mode)
    {
    case 3: 
      // Int output is dequantized in place inside the block returned by the source.
      blockData = this.blockSource.getInternalBlock(tileIndex, x, y, component, blockData);
      intData = (int[])blockData.getData();
      break;
    case 4: 
      // Float output needs a separate int copy as input; the caller's block then gets the same
      // geometry with offset 0 and scanWidth equal to width, so it is written densely.
      this.blockData = (IntBlock)this.blockSource.getBlockCopy(tileIndex, x, y, component, this.blockData);
      iData = this.blockData.getIntData();
      if (blockData == null) {
        blockData = new FloatBlock();
      }
      blockData.x = this.blockData.x;
      blockData.y = this.blockData.y;
      blockData.width = this.blockData.width;
      blockData.height = this.blockData.height;
      blockData.offset = 0;
      blockData.scanWidth = blockData.width;
      blockData.progressive = this.blockData.progressive;
      floatData = (float[])blockData.getData();
      // The float array is reused when big enough and replaced only when null or shorter than
      // width*height.
      if ((floatData == null) || (floatData.length < blockData.width * blockData.height))
      {
        floatData = new float[blockData.width * blockData.height];
        blockData.setData(floatData);
      }
      break;
    default: 
      break;
    }
    int precision = component.magnitudeBits;
    if (roi)
    {
      // sign-magnitude to two's complement, dropping the fraction bits
      int shift = 31 - precision;
      // With precision 8 the shift is 23, so magnitude 5<<23 becomes 5, and the same magnitude
      // with bit 31 set becomes -5.
      for (int k = intData.length - 1; k >= 0; k--)
      {
        int coef = intData[k];
        intData[k] = (coef >= 0 ? coef >> shift : -((coef & 0x7FFFFFFF) >> shift));
      }
    }
    else
    {
      float mult;
      if (roiShift)
      {
        int expVQ = this.blockSource.getSubbandTree(getTileIndex(), tileIndex).resolutionLevel;
        // Derived steps reuse the single base step, with the exponent raised by the subband tree's
        // resolution level and lowered by this subband's level.
        mult = tableData.steps[0][0] * (1L << this.rangeBits[tileIndex] + component.gainExponent + expVQ - component.level);
      }
      else
      {
        mult = tableData.steps[component.resolutionLevel][component.bandIndex] * (1L << this.rangeBits[tileIndex] + component.gainExponent);
      }
      // Brings the scale from the left-aligned position down to integer units; e.g. step 0.5 with
      // exponent 9 gives 256, which is then divided by 2^23 for precision 8.
      mult /= (1 << 31 - precision);
      switch (this.mode)
      {
      case 3: 
        for (int k = intData.length - 1; k >= 0; k--)
        {
          int coef = intData[k];
          // The cast truncates toward zero after scaling.
          intData[k] = ((int)((coef >= 0 ? coef : -(coef & 0x7FFFFFFF)) * mult));
        }
        break;
      case 4: 
        // walk both blocks backwards, row by row
        int k = blockData.width;int y2 = blockData.height;
        int kk = k * y2 - 1;
        // i starts at the last sample of the source block's last row and kk at the last element of
        // the dense output; xlim marks where the current output row begins.
        int i = this.blockData.offset + (y2 - 1) * this.blockData.scanWidth + k - 1;int xlim = k * (y2 - 1);
        
        while (kk >= 0)
        {
          while (kk >= xlim)
          {
            int coef = iData[i];
            floatData[kk] = ((coef >= 0 ? coef : -(coef & 0x7FFFFFFF)) * mult);
            kk--;
            i--;
          }
          // Skips the scanWidth - width padding between source rows; with width 3, height 2,
          // scanWidth 5 and offset 0, row two copies sources 7..5 into 5..3, then i drops from 4
          // to 2 and row one copies 2..0.
          i -= this.blockData.scanWidth - k;
          xlim -= k;
        }
      }
    }
    return blockData;
  }
  
  public CoefficientDecoder(BlockSource src, int[] c, DecoderSpecs decSpec)
  {
    super(src, c, decSpec);
    // Exactly one entry of c per component of the source is required; any other length throws.
    if (c.length != src.getComponentCount()) {
      throw new IllegalArgumentException(ComponentTexts.decode(""));
    }
    this.source = decSpec.stepSpec;
    this.context = decSpec.typeSpec;
    this.quantizer = decSpec.guardSpec;
  }
  
  public final PixelFormat decode(int tileIndex, int x, int y, Subband component, PixelFormat blockData)
  {
    return decodeBlock(tileIndex, x, y, component, blockData);
  }
}
