/*
 * Outlines the area with a blue rounded rectangle; width minus 1 and height minus 1 keep the right
 * and bottom edges inside it.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Paints the focus ring of a component. */
class FocusRingPainter implements Painter<Object> {
	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		g.setColor(new Color(20, 100, 150));
		g.drawRoundRect(0, 0, width - 1, height - 1, 6, 6);
	}
}
