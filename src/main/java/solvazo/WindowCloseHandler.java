package solvazo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * ...for catching the close window operation
 */
class WindowCloseHandler extends WindowAdapter {
	final MainFrame app;

	WindowCloseHandler(MainFrame app) {
		this.app = app;
	}  // end of constructor

	@Override
	public void windowClosing(WindowEvent e) {
		app.windowToggle.setSelected(false);
		app.hideWindow();
	}
}
