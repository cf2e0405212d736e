/*
 * Derives a raw image's black and maximum sample levels from the EXIF directories of the ImageNode
 * that the read context returns as its source. Each black-level tag is averaged and the averages
 * are summed into one value shared by all channels; the maximum level falls back from the sub-IFD
 * to the main IFD and then to the bit depth.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.jpeg.JPEGSegment;

public class ChannelCalculator extends BlackLevelAdjuster
{
    private static final String EMPTY_TEXT = "";
    
    private static final Log LOG = Log.getLog(ChannelCalculator.EMPTY_TEXT);

    /**
     * @see unnamed.BlackLevelAdjuster#getBlackLevels(ReadContext)
     */
    @Override
    public int[] getBlackLevels(ReadContext context)
    {
        ImageNode imageNode = (ImageNode) context.getSource();
        ExifSubIfdDirectory exif = imageNode.getSubIfd();

        // Each black-level tag that is present adds its average, so with none present every
        // channel gets 0.
        double total = 0.0;

        if (exif.hasFirstBlackLevel())
        {
            total += average(exif.getFirstBlackLevel());
        }

        if (exif.hasSecondBlackLevel())
        {
            total += average(exif.getSecondBlackLevel());
        }

        if (exif.hasThirdBlackLevel())
        {
            total += average(exif.getThirdBlackLevel());
        }

        // The sum is truncated toward zero, so averages of 64.4 and 0.3 give 64 for each of the
        // three channels.
        return new int[] {(int) total, (int) total, (int) total};
    }

    /**
     * @see unnamed.BlackLevelAdjuster#getMaxLevel(ReadContext)
     */
    @Override
    public double getMaxLevel(ReadContext context)
    {
        LOG.logText(JPEGSegment.b(""));

        ImageNode imageNode = (ImageNode) context.getSource();
        ExifSubIfdDirectory subIfd = imageNode.getSubIfd();
        ExifSubIfdDirectory ifd = imageNode.getIfd();
        
        double result;
 
        // Only the first array entry is used at each step; with no max-level tag, 12-bit samples
        // give (1 << 12) - 1 = 4095.
        if (subIfd.hasMaxLevel())
        {
            result = subIfd.getMaxLevels()[0];
            
            LOG.logValue(LogMessages.text(""), 
            	Double.valueOf(result));
        }
        else
        if (ifd.hasMaxLevel())
        {    
            result = ifd.getMaxLevels()[0];
            
            LOG.logValue(JPEGSegment.b(""), Double.valueOf(result));
        }
        else
        {   
            // Largest value representable with the sample's bit depth
            result = ((1 << ifd.getBitsPerSample()[0]) - 1);
            
            LOG.logValue(LogMessages.text(""),
                Double.valueOf(result));
        }

        return result;
    }
    
}
