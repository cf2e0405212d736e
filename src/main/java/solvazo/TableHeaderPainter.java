/*
 * Fills the cell grey, then draws darker lines along its right and bottom edges at width-1 and
 * height-1, so the lines stay inside the cell.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/** Paints a table header cell. */
class TableHeaderPainter implements Painter<Object> {
	@Override
	public void paint(Graphics2D g, Object c, int width, int height) {
		g.setColor(new Color(55, 55, 55));
		g.fillRect(0, 0, width, height);
		g.setColor(new Color(30, 30, 30));
		g.drawLine(width - 1, 0, width - 1, height - 1);
		g.drawLine(0, height - 1, width - 1, height - 1);
	}
}
