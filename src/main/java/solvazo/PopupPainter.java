/*
 * Fills the whole popup area dark grey, then outlines it in a lighter grey at width-1 and
 * height-1, so the right and bottom edges stay inside the area.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Paints the background of popups. */
class PopupPainter implements Painter<Object> {
	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		g.setColor(new Color(45, 45, 45));
		g.fillRect(0, 0, width, height);
		g.setColor(new Color(80, 80, 80));
		g.drawRect(0, 0, width - 1, height - 1);
	}
}
