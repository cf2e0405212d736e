/*
 * Asks for focus within the window each time the component's ancestors become visible, which is
 * when the dialog is shown; moves and removals do nothing.
 */
package unnamed;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/** Gives the component the focus as soon as it is shown (in a dialog). */
public class FocusRequestListener implements AncestorListener {
	@Override
	public void ancestorAdded(AncestorEvent e) { e.getComponent().requestFocusInWindow(); }
	@Override
	public void ancestorRemoved(AncestorEvent e) { }
	@Override
	public void ancestorMoved(AncestorEvent e) { }
}
