/*
 * Stores per-file values in FolderSettings under filename.key; e.g. photo.jpg with rating uses the
 * key photo.jpg.rating.
 */
package unnamed;

import java.io.File;

/** Attributes of single files, kept in the folder's settings under the file's name. */
public class FileAttributes {
	public static String get(File f, String key) {
		return FolderSettings.load(f).getProperty(f.getName() + "." + key);
	}
	public static void set(File f, String key, String value) {
		FolderSettings.put(f, f.getName() + "." + key, value);
	}
}
