/* Not the library class of this name: this project's own class, kept under the package that its callers import. */
package com.twelvemonkeys.image;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;

/** Turns an AWT image (for example one that Toolkit.createImage made from bytes) into a BufferedImage. */
public class BufferedImageFactory {
	/**
	 * The AWT image to convert. The constructor only stores it, so nothing is read from it until
	 * getBufferedImage runs.
	 */
	private final Image image;

	public BufferedImageFactory(Image image) {
		this.image = image;
	}

	/** Waits for the image's pixels and copies them into an ARGB image. */
	public BufferedImage getBufferedImage() throws ImageConversionException {
		// Width and height of -1 ask PixelGrabber for the whole image at its own size, and true
		// forces the default RGB model, so getPixels gives an int[] of ARGB values in row order.
		PixelGrabber g = new PixelGrabber(image, 0, 0, -1, -1, true);
		try {
			// grabPixels blocks until the pixels arrive or the image fails; a false result or a
			// non-positive width means there is nothing to copy.
			if (!g.grabPixels() || g.getWidth() <= 0) throw new ImageConversionException("Cannot read the image's pixels");
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers can still see the interruption after it is
			// turned into an ImageConversionException.
			Thread.currentThread().interrupt();
			throw new ImageConversionException("Interrupted");
		}
		BufferedImage out = new BufferedImage(g.getWidth(), g.getHeight(), BufferedImage.TYPE_INT_ARGB);
		// A scan size equal to the width means row y starts at index y*width; for example, a 3x2
		// image reads indices 0-2 for row 0 and 3-5 for row 1.
		out.setRGB(0, 0, g.getWidth(), g.getHeight(), (int[]) g.getPixels(), 0, g.getWidth());
		return out;
	}
}
