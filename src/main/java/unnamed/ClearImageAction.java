/*
 * Routes a button's action event to the settings panel's clearImage method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Clears the custom image. */
public class ClearImageAction implements ActionListener {
	final SettingsPanel panel;

	public ClearImageAction(SettingsPanel panel) { this.panel = panel; }

	@Override
	public void actionPerformed(ActionEvent e) { panel.clearImage(e); }
}
