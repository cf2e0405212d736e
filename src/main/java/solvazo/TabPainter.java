/*
 * Fills the whole area with one flat dark grey, with no border, for every component passed in.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Paints the background of menus and tabs. */
class TabPainter implements Painter<Object> {
	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		g.setColor(new Color(50, 50, 50));
		g.fillRect(0, 0, width, height);
	}
}
