/*
 * Fills the area in one colour with corners rounded by a 6-pixel arc; the pixels outside the
 * corners stay unpainted.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

/** Paints the area in one colour with rounded corners. */
public class ColorWrapper extends ColorFill {
	public ColorWrapper(Color color) { super(color); }

	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		g.setColor(color);
		g.fillRoundRect(0, 0, width, height, 6, 6);
	}
}
