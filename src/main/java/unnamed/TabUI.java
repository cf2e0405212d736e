/*
 * Paints each tab as a flat filled rectangle with no border; install only sets opacity and text
 * colour, so the UI itself must still be set on the pane.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/** Flat tabs of the settings dialog: the selected tab in the given colour, the others darker. */
public class TabUI extends BasicTabbedPaneUI {
	final Color color;

	public TabUI(Color color) { this.color = color; }

	/** Colours of a tab pane that uses the flat tabs. */
	public static void install(JTabbedPane tabs) {
		tabs.setOpaque(false);
		tabs.setForeground(new Color(220, 220, 220));
	}

	@Override
	protected void paintTabBackground(Graphics g, int placement, int index, int x, int y, int w, int h, boolean selected) {
		// Unselected tabs use a darker shade of the same colour.
		g.setColor(selected ? color : color.darker());
		g.fillRect(x, y, w, h);
	}

	@Override
	protected void paintTabBorder(Graphics g, int placement, int index, int x, int y, int w, int h, boolean selected) {
	}
}
