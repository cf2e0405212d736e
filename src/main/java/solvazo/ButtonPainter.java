/*
 * Fills a rounded rectangle in dark grey, then outlines it in a lighter grey with the same corner
 * arcs.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Paints a dark button face with a lighter frame. */
class ButtonPainter implements Painter<Object> {
	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		g.setColor(new Color(70, 70, 70));
		g.fillRoundRect(0, 0, width - 1, height - 1, 6, 6);
		g.setColor(new Color(100, 100, 100));
		// width - 1 and height - 1 keep the outline's right and bottom edges inside the painted
		// area.
		g.drawRoundRect(0, 0, width - 1, height - 1, 6, 6);
	}
}
