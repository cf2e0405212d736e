/*
 * Swing chooser filter that always accepts directories, so the user can browse into them, and
 * leaves every other file to the shared photo filter; its description is a localized label.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import solvazo.Localizer;
import solvazo.photo.PhotoFileFilter;

/** Shows folders and image files in the settings' image chooser. */
public class ImageFileFilter extends FileFilter {
	final SettingsPanel panel;

	public ImageFileFilter(SettingsPanel panel) { this.panel = panel; }

	@Override
	public boolean accept(File f) { return f.isDirectory() || PhotoFileFilter.getInstance().accept(f); }

	@Override
	public String getDescription() { return Localizer.localize("Images"); }
}
