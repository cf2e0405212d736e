/*
 * Passes each action event unchanged to saveSettings of the panel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Saves the settings and closes the dialog. */
public class ApplyAction implements ActionListener {
	final SettingsPanel panel;

	public ApplyAction(SettingsPanel panel) { this.panel = panel; }

	@Override
	public void actionPerformed(ActionEvent e) { panel.saveSettings(e); }
}
