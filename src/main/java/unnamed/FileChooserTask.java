/*
 * Runnable that, when run, limits the held JFileChooser to folders and scrolls its list so the
 * chooser's current directory is in view.
 */
package unnamed;

import javax.swing.JFileChooser;

/** Lets the settings' folder chooser choose folders and shows its current folder once it is open. */
public class FileChooserTask implements Runnable {
	final SettingsPanel panel;
	final JFileChooser chooser;

	public FileChooserTask(SettingsPanel panel, JFileChooser chooser) {
		this.panel = panel;
		this.chooser = chooser;
	}

	@Override
	public void run() {
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.ensureFileIsVisible(chooser.getCurrentDirectory());
	}
}
