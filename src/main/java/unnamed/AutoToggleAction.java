/*
 * Passes every action event from the check box straight to the panel's doNothing method; this
 * class keeps no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Handles the automatic mode check box (it takes effect on saving). */
public class AutoToggleAction implements ActionListener {
	final SettingsPanel panel;

	public AutoToggleAction(SettingsPanel panel) { this.panel = panel; }

	@Override
	public void actionPerformed(ActionEvent e) { panel.doNothing(e); }
}
