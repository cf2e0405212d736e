/*
 * Mouse listener bound to one label for its whole life. Entering sets a light grey foreground
 * (220,220,220), and leaving sets a darker grey (130,130,130). Each event builds a new Color.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Lights a label up while the mouse is over it. */
public class LabelMouseListener extends MouseAdapter {
	final TooltipLabel label;

	public LabelMouseListener(TooltipLabel label) { this.label = label; }

	@Override
	public void mouseEntered(MouseEvent e) { label.setForeground(new Color(220, 220, 220)); }

	@Override
	public void mouseExited(MouseEvent e) { label.setForeground(new Color(130, 130, 130)); }
}
