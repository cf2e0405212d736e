package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Asks whether the settings shall be reset, and saves the request. */
public class ResetAction implements ActionListener {
	final SettingsPanel panel;

	public ResetAction(SettingsPanel panel) { this.panel = panel; }

	@Override
	public void actionPerformed(ActionEvent e) { panel.confirmAndSave(e); }
}
