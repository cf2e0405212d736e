/*
 * Passes the window-closing event on to the main object's onClose handler.
 */
package solvazo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter{
	@Override
	public void windowClosing(WindowEvent e) {
		app.main.onClose();
	}
	
	WindowCloseListener(MainFrame app) {
		this.app = app;
	}

	final MainFrame app;
}
