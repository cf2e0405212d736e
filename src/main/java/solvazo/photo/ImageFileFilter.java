/*
 * Accepts files whose extension is in the image or raw set inherited from MyImageFileFilter, and
 * rejects names starting with a dot. One shared instance is created at class load and handed out
 * by getInstance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileNames;

/** Accepts image and raw files (not hidden ones). */
public class ImageFileFilter extends MyImageFileFilter implements FileFilter {
	private static final ImageFileFilter instance = new ImageFileFilter();

	public static ImageFileFilter getInstance() { return instance; }

	@Override
	public boolean accept(File f) {
		String ext = FileNames.getExtension(f);
		// The dot test comes first, so hidden files are rejected whatever their extension.
		return !f.getName().startsWith(".") && (imageExtensions.contains(ext) || rawExtensions.contains(ext));
	}
}
