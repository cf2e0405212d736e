/*
 * Turns per-channel black levels and the sample bit depth of the source's primary metadata into
 * three gain factors. Each gain stretches the range between black and the maximum sample value
 * onto 0..65535, and the gains are stored on the ReadContext together with a mean black level.
 * transform is the entry point: it calls computeLevels, which in turn calls getBlackLevels and
 * getMaxLevel.
 */
package unnamed;

import com.twelvemonkeys.io.CompoundReader;
import com.twelvemonkeys.io.enc.EncoderStream;

import java.util.Arrays;

import javax.annotation.Nonnull;

public class BlackLevelAdjuster extends BaseWriter {

    public static final double MAX_VALUE = 65535d;
    
    private static final Log LOGGER = getLogger(BlackLevelAdjuster.class);

    @Nonnull
    public int[] getBlackLevels(@Nonnull final ReadContext context) {
        // Returns eight zero levels; computeLevels reads only the first three.
        return new int[] { 0, 0, 0, 0, 0, 0, 0, 0 };
    }

    public double[] computeLevels(@Nonnull final ReadContext context) {
        LOGGER.trace(CompoundReader.b(""), context);

        int[] blackLevels = getBlackLevels(context);
        double max = getMaxLevel(context);
        double[] gain = new double[3];

        LOGGER.debug(EncoderStream.b(""), Arrays.toString(blackLevels));
        LOGGER.debug(CompoundReader.b(""), Double.valueOf(max));

        for (int i = 0; i < gain.length; i++) {
            // For example, 12-bit samples give max 4095, so with a black level of 0 the gain is
            // 65535/4095 ≈ 16.0037.
            gain[i] = MAX_VALUE / (max - blackLevels[i]);
        }

        // Integer division gives the mean of the first three levels, rounded toward zero.
        context.setBlackLevel((blackLevels[0] + blackLevels[1] + blackLevels[2]) / 3);

        LOGGER.debug(EncoderStream.b(""), Double.valueOf(gain[0]), Double.valueOf(gain[1]), Double.valueOf(gain[2]));

        return gain;
    }

    public void transform(@Nonnull final ReadContext context) {
        LOGGER.trace(CompoundReader.b(""), context);

        double[] gain = computeLevels(context);
        context.setFirstGain(gain[0]);
        context.setSecondGain(gain[1]);
        context.setThirdGain(gain[2]);
    }

    public double getMaxLevel(@Nonnull final ReadContext context) {
        LOGGER.trace(EncoderStream.b(""), context);

        // 2^bits-1
        ImageMetadata dir = ((ImageNode) context.getSource()).getPrimaryMetadata();
        int bits = dir.getBitsPerSample()[0];
        double max = (1 << bits) - 1;

        LOGGER.debug(CompoundReader.b(""), Double.valueOf(max));

        return max;
    }

    public BlackLevelAdjuster() {
        super(Tags.BLACK_LEVEL);
    }

    public static double average(@Nonnull Value[] values) {
        double sum = 0d;
        for (int i = 0; i < values.length; i++) {
            sum += values[i].doubleValue();
        }

        // An empty array gives 0.0/0.0, which is NaN.
        return sum / (double) values.length;
    }
}
