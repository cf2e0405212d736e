/*
 * Delegates to the inherited paintCentered with the area's size; the component passed in is not
 * used.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/** Paints a check mark image in the middle of the area. */
class CheckPainter extends ImagePainter {
	CheckPainter(BufferedImage image) { super(image); }

	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		paintCentered(g, width, height);
	}
}
