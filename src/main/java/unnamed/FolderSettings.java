/*
 * Per-folder properties kept in a hidden file inside the folder, or inside a file's parent folder.
 * Every change reads the whole file, edits it and writes it back, and these methods synchronize on
 * the class so two such cycles in this process cannot interleave. The recent-files list is stored
 * as numbered keys.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** Settings kept per folder, in a properties file inside the folder (for a file: inside its folder). */
public class FolderSettings {
	public static final String FILE_NAME = ".solvazo.properties";
	private static final String RECENT = "recent.";

	static File settingsFile(File f) {
		// A path that is not an existing directory counts as a file, so a missing folder maps to
		// its parent's settings.
		File dir = f.isDirectory() ? f : f.getAbsoluteFile().getParentFile();
		return new File(dir, FILE_NAME);
	}

	public static synchronized Properties load(File f) {
		Properties p = new Properties();
		File sf = settingsFile(f);
		// A missing file gives empty properties, so callers see their defaults.
		if (sf.exists()) {
			try (InputStream in = new FileInputStream(sf)) {
				p.load(in);
			} catch (IOException e) {
				// an unreadable file counts as empty
			}
		}
		return p;
	}

	static synchronized void store(File f, Properties p) {
		try (OutputStream out = new FileOutputStream(settingsFile(f))) {
			// The whole set replaces the file; with a null comment, Properties still writes its
			// timestamp line.
			p.store(out, null);
		} catch (IOException e) {
			solvazo.AppLog.logger.error("Cannot write " + settingsFile(f), e);
		}
	}

	public static synchronized void put(File f, String key, String value) {
		// Load and store run under one lock, so a parallel put cannot overwrite this key with
		// older data.
		Properties p = load(f);
		p.setProperty(key, value);
		store(f, p);
	}
	public static void setProperty(File f, String key, String value) { put(f, key, value); }

	public static String[] getRecentFiles(File f) {
		Properties p = load(f);
		List<String> l = new ArrayList<>();
		// Reads recent.0, recent.1 and so on up to the first gap, so a missing index hides every
		// entry after it.
		for (int i = 0; p.getProperty(RECENT + i) != null; i++) l.add(p.getProperty(RECENT + i));
		return l.toArray(new String[0]);
	}

	public static synchronized void setRecentFiles(File f, String[] files) {
		Properties p = load(f);
		// Old entries go first, so a shorter list leaves no stale higher indices behind.
		p.keySet().removeIf(k -> ((String) k).startsWith(RECENT));
		// Numbering from 0 without gaps matches how getRecentFiles reads the list back.
		for (int i = 0; i < files.length; i++) p.setProperty(RECENT + i, files[i]);
		store(f, p);
	}
}
