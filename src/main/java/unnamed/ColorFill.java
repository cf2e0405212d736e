/*
 * Swing Painter that fills the whole given area with one colour and ignores the component
 * argument; subclasses paint with the protected colour.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Paints the area in one colour (the base of the theme's colour painters). */
public class ColorFill implements Painter<Object> {
	protected final Color color;

	public ColorFill(Color color) { this.color = color; }

	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		g.setColor(color);
		g.fillRect(0, 0, width, height);
	}
}
