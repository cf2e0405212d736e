/*
 * Builds a flat kernel of width 2r+1 and applies it as two one-dimensional convolutions, which
 * together give a square box blur.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/** Blurs an image with a box of the given radius (horizontal, then vertical pass). */
public class BlurFilter {
	private final int radius;

	/**
	 * The radius is rounded and kept at least 1: 0.4 gives 1 and 2.6 gives 3.
	 */
	public BlurFilter(float radius) { this.radius = Math.max(1, Math.round(radius)); }

	/** The blurred image (dest is ignored: a new image is made). */
	public BufferedImage filter(BufferedImage src, BufferedImage dest) {
		int n = 2 * radius + 1;
		float[] k = new float[n];
		java.util.Arrays.fill(k, 1.0001f / n); // ConvolveOp truncates: a flat area keeps its value
		// Drawing onto an RGB copy drops any alpha before filtering.
		BufferedImage rgb = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
		rgb.getGraphics().drawImage(src, 0, 0, null);
		// EDGE_NO_OP copies pixels within the radius of the border unfiltered.
		BufferedImage h = new ConvolveOp(new Kernel(n, 1, k), ConvolveOp.EDGE_NO_OP, null).filter(rgb, null);
		return new ConvolveOp(new Kernel(1, n, k), ConvolveOp.EDGE_NO_OP, null).filter(h, null);
	}
}
