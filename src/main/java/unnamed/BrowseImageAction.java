/*
 * Routes a button's action event to the settings panel's folder chooser.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lets the user choose the output folder (the button enabled with the override check box). */
public class BrowseImageAction implements ActionListener {
	/**
	 * The panel that handles every event; set once by the constructor.
	 */
	final SettingsPanel panel;

	public BrowseImageAction(SettingsPanel panel) { this.panel = panel; }

	@Override
	public void actionPerformed(ActionEvent e) { panel.browseFolder(e); }
}
