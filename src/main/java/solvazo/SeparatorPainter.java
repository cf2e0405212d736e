/*
 * Draws a near-black horizontal line across the full width, placed around the vertical middle and
 * sized through DisplayScale.
 */
package solvazo;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.Painter;

/**
 * Paints a thin horizontal separator line
 */
class SeparatorPainter implements Painter {
    @Override
    public void paint(Graphics2D g, Object o, int width, int height) {
        g.setColor(new Color(20, 20, 20));
        // The line is one scaled unit thick and starts half a scaled unit above height / 2; the
        // (int) cast truncates that offset, so when it is below 1 the line starts exactly at
        // height / 2.
        g.fillRect(0, (height / 2) - ((int) DisplayScale.getInstance().scaled(0.5f)), width, DisplayScale.getInstance().scaled(1));
    }
}
