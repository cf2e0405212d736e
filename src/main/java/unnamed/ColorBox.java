/*
 * Represents one box of a median-cut quantizer: a list of ColorSample entries with per-channel
 * minimum and maximum bounds. The constructor scans the samples to set those bounds, then derives
 * per-channel ranges, the largest range and their sum, leaving alpha out of both when the owning
 * quantizer ignores alpha. average returns a count-weighted mean color packed as ARGB, and
 * contains tests a packed color against the bounds. splitAxis and cache start as -1 and null.
 */
package unnamed;

import com.twelvemonkeys.util.BeanMap;

import java.util.ArrayList;

public class ColorBox {

	private final MedianCutQuantizer quantizer;

	public int redMin;
	public int redMax;
	public final int redRange;

	public int greenMin;
	public int greenMax;
	public final int greenRange;

	public int blueMin;
	public int blueMax;
	public final int blueRange;

	public int alphaMin;
	public int alphaMax;
	public final int alphaRange;
	
	public final ArrayList samples;

	/**
	 * Largest channel span; e.g. red 10, green 40 and blue 5 give 40.
	 */
	public final int maxRange;
	/**
	 * Sum of the channel spans; for the same example 55, plus the alpha span unless alpha is
	 * ignored.
	 */
	public final int totalRange;

	public int splitAxis;

	public BoxCut cache;

	/**
	 * Each sample is weighted by its count; e.g. counts 1 and 3 with red 0 and 100 give red
	 * round(300/4) = 75.
	 */
	public int average() {
		long avgA = 0;
		long avgR = 0;
		long avgG = 0;
		long avgB = 0;
		long sweight = 0L;
		for (int i = 0; i < samples.size(); i++) {
			ColorSample entry = (ColorSample) samples.get(i);
			sweight += entry.count;
			avgA += entry.count * entry.alpha;
			avgR += entry.count * entry.red;
			avgG += entry.count * entry.green;
			avgB += entry.count * entry.blue;
		}

		// Ignored alpha is reported as fully opaque 255.
		int a = MedianCutQuantizer.isIgnoreAlpha(quantizer) ? 255 : (int) Math
				.round((double) avgA / (double) sweight);
		int r = (int) Math.round((double) avgR / (double) sweight);
		int g = (int) Math.round((double) avgG / (double) sweight);
		int b = (int) Math.round((double) avgB / (double) sweight);


		// Packs the result as ARGB with alpha in the top byte; each weighted mean stays within its
		// channel's sample range, so it fits in a byte when the samples do.
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	public boolean contains(int color) {
		// Unpacks the ARGB bytes; e.g. 0x80FF0010 gives a=0x80, r=0xFF, g=0x00, b=0x10.
		int a = 0xFF & (color >> 24);
		int r = 0xFF & (color >> 16);
		int g = 0xFF & (color >> 8);
		int b = 0xFF & (color >> 0);

		// The alpha test is skipped entirely when the quantizer ignores alpha.
		if (!MedianCutQuantizer.isIgnoreAlpha(quantizer) && (a < alphaMin || a > alphaMax)) {
			return false;
		}
		if (r < redMin || r > redMax) {
			return false;
		}
		if (g < greenMin || g > greenMax) {
			return false;
		}
		if (b < blueMin || b > blueMax) {
			return false;
		}
		return true;
	}

	public String toString() {
		return BeanMap.b_3("") + Integer.toHexString(redMin) + RangeText.decode("")
				+ Integer.toHexString(redMax) + BeanMap.b_3("") + Integer.toHexString(greenMin) + RangeText.decode("")
				+ Integer.toHexString(greenMax) + BeanMap.b_3("") + Integer.toHexString(blueMin) + RangeText.decode("")
				+ Integer.toHexString(blueMax) + BeanMap.b_3("") + Integer.toHexString(alphaMin) + RangeText.decode("")
				+ Integer.toHexString(alphaMax) + BeanMap.b_3("") + Integer.toHexString(maxRange) + RangeText.decode("") + totalRange
				+ "";
	}

	public ColorBox(MedianCutQuantizer owner, ArrayList vec) throws ImageFormatException {
		quantizer = owner;
		cache = null;
		splitAxis = -1;
		// Extreme starting values let the first sample set every minimum and maximum.
		redMin = Integer.MAX_VALUE;
		redMax = Integer.MIN_VALUE;
		greenMin = Integer.MAX_VALUE;
		greenMax = Integer.MIN_VALUE;
		blueMin = Integer.MAX_VALUE;
		blueMax = Integer.MIN_VALUE;
		alphaMin = Integer.MAX_VALUE;
		alphaMax = Integer.MIN_VALUE;
		samples = vec;
		if (vec.size() >= 1) {
			for (int i = 0; i < vec.size(); i++) {
				ColorSample entry = (ColorSample) vec.get(i);
				alphaMin = Math.min(alphaMin, entry.alpha);
				alphaMax = Math.max(alphaMax, entry.alpha);
				redMin = Math.min(redMin, entry.red);
				redMax = Math.max(redMax, entry.red);
				greenMin = Math.min(greenMin, entry.green);
				greenMax = Math.max(greenMax, entry.green);
				blueMin = Math.min(blueMin, entry.blue);
				blueMax = Math.max(blueMax, entry.blue);
			}

			alphaRange = alphaMax - alphaMin;
			redRange = redMax - redMin;
			greenRange = greenMax - greenMin;
			blueRange = blueMax - blueMin;

			// The largest span is taken among red, green and blue, plus alpha only when alpha is
			// considered.
			maxRange = Math.max(MedianCutQuantizer.isIgnoreAlpha(owner) ? redRange : Math.max(
					alphaRange, redRange), Math.max(greenRange, blueRange));
			totalRange = (MedianCutQuantizer.isIgnoreAlpha(owner) ? 0 : alphaRange) + redRange
					+ greenRange + blueRange;
		} else {
			// An empty list is rejected, so every bound comes from a real sample.
			throw new ImageFormatException(BeanMap.b_3(""));
		}
	}
	
}
