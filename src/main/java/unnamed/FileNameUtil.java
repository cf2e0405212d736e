package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** File name helpers of the dialogs. */
public class FileNameUtil {
	private static final String SEPARATOR = "_";

	/** The extension with its dot ("" if none). */
	public static String getExtension(File f) {
		String e = FileNames.getExtension(f);
		return e.isEmpty() ? "" : "." + f.getName().substring(f.getName().length() - e.length());
	}
	public static String getBaseName(File f) { return FileNames.getBaseName(f); }
	public static String getFileType(File f) { return FileNames.getFormatName(f); }

	/** Adds the base name of a photo to the end of a text. */
	public static String appendName(String name, String text) {
		String base = FileNames.getBaseName(new File(name));
		return text == null || text.isEmpty() ? base : text + SEPARATOR + base;
	}

	/** Takes the base name of a photo, as appendName added it, off the end of a text. */
	public static String removeName(String name, String text) {
		String base = FileNames.getBaseName(new File(name));
		if (text.equals(base)) return "";
		return text.endsWith(SEPARATOR + base) ? text.substring(0, text.length() - base.length() - SEPARATOR.length()) : text;
	}

	/**
	 * Copies the sidecar files of the photos of folder source to the photos of the same name in folder target.
	 * Answers the share (percent) of the target's photos that could not get one.
	 */
	public static int copyMetadata(File source, File target) {
		File[] photos = target.listFiles(solvazo.photo.PhotoFileFilter.getInstance());
		if (photos == null || photos.length == 0) return 0;
		int failed = 0;
		for (File p : photos) {
			String base = FileNames.getBaseName(p);
			File sidecar = new File(source, base + ".xmp");
			try {
				if (sidecar.exists()) Files.copy(sidecar.toPath(), new File(target, base + ".xmp").toPath(), StandardCopyOption.REPLACE_EXISTING);
				else failed++;
			} catch (IOException e) {
				failed++;
			}
		}
		return failed * 100 / photos.length;
	}
}
