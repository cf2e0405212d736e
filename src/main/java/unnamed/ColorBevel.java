/*
 * Fills the area with the base colour, then draws a one-pixel lighter top edge and a darker bottom
 * edge.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

/** Paints the area in one colour with a lighter top and darker bottom edge. */
public class ColorBevel extends ColorFill {
	public ColorBevel(Color color) { super(color); }

	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		// The fill must come first, or it would paint over the edge lines.
		super.paint(g, c, width, height);
		g.setColor(color.brighter());
		// The line ends at width - 1 because drawLine includes its end pixel.
		g.drawLine(0, 0, width - 1, 0);
		g.setColor(color.darker());
		g.drawLine(0, height - 1, width - 1, height - 1);
	}
}
