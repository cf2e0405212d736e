/*
 * Paints a dark grey square with a darker one-pixel frame; the fill starts one pixel in, so the
 * frame and the fill never overlap.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

class CheckBoxPainter implements Painter {
	@Override
	public void paint(Graphics2D g, Object component, int width, int height) {
		g.setColor(new Color(60,60,60));
		g.fillRect(1, 1, width-2, height-2);
		g.setColor(new Color(40,40,40));
		g.drawRect(0, 0, width-1, height-1);
	}

}
