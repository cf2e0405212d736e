/*
 * Stretches the image across the full width at its own height, centred vertically; an area 30 high
 * with a 10-pixel image draws it at y 10.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/** Paints a track image across the area, at its own height in the middle. */
class ImageBackgroundPainter extends ImagePainter {
	ImageBackgroundPainter(BufferedImage image) { super(image); }

	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		g.drawImage(image, 0, (height - image.getHeight()) / 2, width, image.getHeight(), null);
	}
}
