/*
 * Passes the area's width and height to the inherited paintCentered, with the component argument
 * left unused.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/** Paints an image at its size in the middle of the area. */
class CenteredImagePainter extends ImagePainter {
	CenteredImagePainter(BufferedImage image) { super(image); }

	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		paintCentered(g, width, height);
	}
}
