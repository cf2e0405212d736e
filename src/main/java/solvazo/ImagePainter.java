/*
 * Holds one image for the theme's painters. The base paint stretches it over the whole area, and
 * paintCentered, which ImageForegroundPainter uses, draws it unscaled in the middle.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Painter;

/** Paints an image stretched over the whole area (the base of the theme's image painters). */
class ImagePainter implements Painter<Object> {
	final BufferedImage image;

	ImagePainter(BufferedImage image) { this.image = image; }

	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		g.drawImage(image, 0, 0, width, height, null);
	}

	/** Draws the image at its size in the middle of the area. */
	void paintCentered(Graphics2D g, int width, int height) {
		// Integer halving: an area 25 wide and an image 10 wide give x 7, and a wider image gets a
		// negative offset.
		g.drawImage(image, (width - image.getWidth()) / 2, (height - image.getHeight()) / 2, null);
	}
}
