/*
 * Routes a button's action event to the settings panel's confirmAndSave method, keeping no other
 * state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Asks whether the settings shall be reset; if so saves the request with the settings and closes the dialog. */
public class CloseAction implements ActionListener {
	final SettingsPanel panel;

	public CloseAction(SettingsPanel panel) { this.panel = panel; }

	@Override
	public void actionPerformed(ActionEvent e) { panel.confirmAndSave(e); }
}
