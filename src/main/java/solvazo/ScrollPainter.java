/*
 * Fills a grey rounded rectangle inset by 2 pixels on every side, with corner arcs 6 pixels wide
 * and high.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Paints a scroll bar thumb. */
class ScrollPainter implements Painter<Object> {
	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		g.setColor(new Color(90, 90, 90));
		g.fillRoundRect(2, 2, width - 4, height - 4, 6, 6);
	}
}
