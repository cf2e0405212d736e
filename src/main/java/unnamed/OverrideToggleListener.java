/*
 * Adapter that passes every change event of the check box to SettingsPanel.onCheckBoxChanged,
 * leaving the whole reaction to the panel.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Enables the output folder fields with the override check box. */
public class OverrideToggleListener implements ChangeListener {
	final SettingsPanel panel;

	public OverrideToggleListener(SettingsPanel panel) { this.panel = panel; }

	@Override
	public void stateChanged(ChangeEvent e) { panel.onCheckBoxChanged(e); }
}
