/*
 * Paints by calling ImagePainter's paint with the same arguments, so it draws exactly as its
 * superclass does.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/** Paints a field background image stretched over the area. */
class TextFieldPainter extends ImagePainter {
	TextFieldPainter(BufferedImage image) { super(image); }

	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		super.paint(g, c, width, height);
	}
}
