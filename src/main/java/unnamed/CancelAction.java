/*
 * Routes a button's action event to the settings panel's closeDialog method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the settings dialog without saving. */
public class CancelAction implements ActionListener {
	final SettingsPanel panel;

	public CancelAction(SettingsPanel panel) { this.panel = panel; }

	@Override
	public void actionPerformed(ActionEvent e) { panel.closeDialog(e); }
}
