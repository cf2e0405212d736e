/*
 * Filter that accepts directories only, so files disappear from the chooser's list, and takes its
 * description from the Localizer.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import solvazo.Localizer;

/** Shows only folders in the settings' folder chooser. */
public class FolderFileFilter extends FileFilter {
	final SettingsPanel panel;

	public FolderFileFilter(SettingsPanel panel) { this.panel = panel; }

	@Override
	public boolean accept(File f) { return f.isDirectory(); }

	@Override
	public String getDescription() { return Localizer.localize("Folders"); }
}
