/*
 * Outlines the area with a one-pixel frame in the set colour and leaves the inside unpainted.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

/** Paints a one pixel frame in one colour. */
public class ColorBorder extends ColorFill {
	public ColorBorder(Color color) { super(color); }

	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		g.setColor(color);
		// drawRect covers width + 1 pixels, so subtracting one keeps the frame inside the area.
		g.drawRect(0, 0, width - 1, height - 1);
	}
}
