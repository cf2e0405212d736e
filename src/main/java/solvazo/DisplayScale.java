/*
 * Computes one size factor per run and multiplies pixel, stroke and font sizes by it. The factor
 * comes from the solvazo.scale property when it is set, otherwise from the screen resolution over
 * 96 dpi and never below 1, and it stays 1 on a headless system. The weighted methods grow a value
 * by only part of the extra factor. loadImageWithFactor reads an icon and draws it into a new
 * square image of the scaled size. All callers share the one instance that getInstance makes on
 * first use, so the property must be set before that first call.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Scales sizes, fonts and icons to the screen resolution (HiDPI). The factor is the screen
 * resolution over 96 dpi, or the system property <code>solvazo.scale</code>.
 */
public class DisplayScale {
	/**
	 * Made lazily by getInstance, whose synchronized check keeps concurrent first calls from each
	 * building one.
	 */
	private static DisplayScale instance;
	private final float factor;

	public static synchronized DisplayScale getInstance() {
		if (instance == null) instance = new DisplayScale();
		return instance;
	}
	public static DisplayScale get() { return getInstance(); }
	public static DisplayScale current() { return getInstance(); }

	DisplayScale() {
		String p = System.getProperty("solvazo.scale");
		float f = 1f;
		if (p != null) f = Float.parseFloat(p);
		else if (!GraphicsEnvironment.isHeadless()) f = Math.max(1f, Toolkit.getDefaultToolkit().getScreenResolution() / 96f);
		factor = f;
	}

	public float getFactor() { return factor; }

	/**
	 * Rounds half up: factor 1.5 turns 7 into 10.5 and then 11.
	 */
	public int scale(int v) { return Math.round(v * factor); }
	public float scale(float v) { return v * factor; }
	/** Scales only the given part (0..1) of the extra size: small details grow less than the rest. */
	public int scale(int v, float weight) { return Math.round(v * weighted(weight)); }
	public int scaleWithFactor(int v, float weight) { return scale(v, weight); }
	public int px(int v) { return scale(v); }
	public int px(int v, float weight) { return scale(v, weight); }
	public int scaled(int v) { return scale(v); }
	public float scaled(float v) { return scale(v); }
	public float scaleStroke(float width, float weight) { return width * weighted(weight); }

	/** Scaled size, but no more than the given part of the screen height. */
	public int scaleWithin(int v, float screenPart) {
		int s = scale(v);
		if (GraphicsEnvironment.isHeadless()) return s;
		return Math.min(s, Math.round(Toolkit.getDefaultToolkit().getScreenSize().height * screenPart * 2));
	}

	/**
	 * Weight 0 keeps the value unscaled and weight 1 applies the full factor; factor 2 with weight
	 * 0.5 gives 1.5, so 10 becomes 15.
	 */
	private float weighted(float weight) { return 1 + (factor - 1) * weight; }

	public float getFontSize() { return 12 * factor; }
	public float fontSize(float size) { return size * factor; }
	public float getSmallFontSize() { return 10 * factor; }
	public float getMediumFontSize() { return 12 * factor; }
	public float getLargeFontSize() { return 14 * factor; }
	public float getBigFontSize() { return 16 * factor; }
	public float getLabelFontSize() { return 11 * factor; }
	public float getTextFontSize() { return 12 * factor; }
	public float badgeFontSize() { return 9 * factor; }
	public float detailFontSize() { return 10 * factor; }
	public float treeFontSize() { return 12 * factor; }

	/** Loads an icon and scales it to the given size (in unscaled pixels); a missing resource gives a blank image. */
	public BufferedImage loadImage(URL url, int size) { return loadImageWithFactor(url, size, 1f); }

	public BufferedImage loadImageWithFactor(URL url, int size, float weight) {
		// Never below 1 pixel; size 16 at factor 2 and weight 1 gives a 32 by 32 image.
		int s = Math.max(1, scale(size, weight));
		BufferedImage src = null;
		try {
			if (url != null) src = ImageIO.read(url);
		} catch (Exception e) {
			src = null;
		}
		// The output is always a fresh transparent square. A null URL, a read error or a format
		// ImageIO cannot read (read returns null) leaves it blank.
		BufferedImage out = new BufferedImage(s, s, BufferedImage.TYPE_INT_ARGB);
		if (src != null) {
			Graphics2D g = out.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			// Stretches the source to the square without keeping its aspect ratio.
			g.drawImage(src, 0, 0, s, s, null);
			g.dispose();
		}
		return out;
	}
}
