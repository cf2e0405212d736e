package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the settings dialog. */
public class CloseAction implements ActionListener {
	final SettingsPanel panel;

	public CloseAction(SettingsPanel panel) { this.panel = panel; }

	@Override
	public void actionPerformed(ActionEvent e) { panel.closeDialog(e); }
}
