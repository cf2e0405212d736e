/*
 * Funnels the five MouseListener callbacks into one abstract handler. Events arrive only after the
 * component is registered as a mouse listener. Motion and wheel events are not part of
 * MouseListener and never reach the handler.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

/** A component that hands every mouse event it listens to on to onMouseEvent. */
public abstract class MouseAwareComponent extends JComponent implements MouseListener {
	private static final long serialVersionUID = 1L;

	public abstract void onMouseEvent(MouseEvent e);

	public void mouseClicked(MouseEvent e) { onMouseEvent(e); }
	public void mousePressed(MouseEvent e) { onMouseEvent(e); }
	public void mouseReleased(MouseEvent e) { onMouseEvent(e); }
	public void mouseEntered(MouseEvent e) { onMouseEvent(e); }
	public void mouseExited(MouseEvent e) { onMouseEvent(e); }
}
