/*
 * Black-level adjuster that reports a maximum level of 4095 and computes one shared black level
 * from a strip of the raster bounded by the source's top and bottom rows.
 */
package unnamed;

import com.twelvemonkeys.util.NullMap;

import java.awt.image.WritableRaster;
import java.util.Arrays;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class RasterSampleAverager extends BlackLevelAdjuster {

	private static final String className = RasterSampleAverager.class.getName();
	
	private static final Log logger = Log.getLogger(className);

	@Nonnegative
	@Override
	public double getMaxLevel(final @Nonnull ReadContext rc) {
		logger.trace(NullMap.b(""), rc);
		// 0b1111_1111_1111 is 4095, the largest 12-bit value.
		return 0b1111_1111_1111;
	}

	@Nonnull
	@Override
	public int[] getBlackLevels(final @Nonnull ReadContext rc) {
		logger.trace(BlackLevelText.decode(""), rc);
		WritableRaster raster = rc.getImage().getRaster();
		SensorDescriptor lfp = (SensorDescriptor) rc.getSource();
		int minY = lfp.getTopRow();
		int maxY = lfp.getBottomRow();
		// Only columns from 2 to width-13 are sampled; e.g. a width of 100 covers columns 2 to 87.
		int minX = 2;
		int maxX = lfp.getWidth() - 13;
		logger.debug(NullMap.b(""), minX, maxX, minY, maxY);
		
		// sums of all three bands, split by even and odd columns
		double[] sums = new double[2];
		for (int y = minY; y <= maxY; y++) {
			for (int x = minX; x <= maxX; x++) {
				int sample0 = raster.getSample(x, y, 0);
				int sample1 = raster.getSample(x, y, 1);
				int sample2 = raster.getSample(x, y, 2);
				sums[x & 0b1] += sample0 + sample1 + sample2;
			}
		}
		logger.debug(BlackLevelText.decode(""), Arrays.toString(sums));
		// Half the number of sampled pixels, so dividing the two sums by 2 * denom divides by the
		// pixel count; e.g. 3 rows by 4 columns gives denom 6 and a divisor of 12.
		int denom = ((maxY - minY + 1) * (maxX - minX + 1)) / 2;
		int sum = (int) ((sums[0] + sums[1]) / (2 * denom));
		// The same value is returned for all three channels.
		return new int[] { sum, sum, sum };
	}

}
