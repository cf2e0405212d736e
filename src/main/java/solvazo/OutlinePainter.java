/*
 * Draws a grey one-pixel border; subtracting one from the width and height keeps the right and
 * bottom edges inside the area.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Paints a thin outline. */
class OutlinePainter implements Painter<Object> {
	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		g.setColor(new Color(90, 90, 90));
		g.drawRect(0, 0, width - 1, height - 1);
	}
}
