/*
 * Fills the whole given area with one fixed blue and ignores the component it is passed.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Paints a selected menu item. */
class MenuPainter implements Painter<Object> {
	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		g.setColor(new Color(20, 100, 150));
		g.fillRect(0, 0, width, height);
	}
}
