/*
 * Button listener that forwards every click, with its event, to the settings panel's browseImage.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lets the user choose the custom image (the button beside its field, gated with it by the licence). */
public class ResetAction implements ActionListener {
	final SettingsPanel panel;

	public ResetAction(SettingsPanel panel) { this.panel = panel; }

	@Override
	public void actionPerformed(ActionEvent e) { panel.browseImage(e); }
}
