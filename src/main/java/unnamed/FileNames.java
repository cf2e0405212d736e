/*
 * Splits file names at their last dot into base name and extension, and maps extensions to image
 * format names through the ImageIO readers registered for that suffix.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

/** Parts of file names. */
public class FileNames {
	/** The extension in lower case, without the dot ("" if none). */
	public static String getExtension(File f) {
		String n = f.getName();
		int i = n.lastIndexOf('.');
		// The root locale keeps lower-casing independent of the user's language: "a.tar.GZ" gives
		// "gz", and "README" gives no extension.
		return i < 0 ? "" : n.substring(i + 1).toLowerCase(Locale.ROOT);
	}

	/** The name without its extension. */
	public static String getBaseName(File f) {
		String n = f.getName();
		int i = n.lastIndexOf('.');
		// Using i <= 0 keeps a name that starts with a dot, such as ".hidden", whole instead of
		// giving an empty base.
		return i <= 0 ? n : n.substring(0, i);
	}

	/** The image format name that ImageIO gives the file's extension, else the extension. */
	public static String getFormatName(File f) {
		String ext = getExtension(f);
		Iterator<ImageReader> it = ImageIO.getImageReadersBySuffix(ext);
		// Only the first reader found is used, and only its first format name; with no reader the
		// bare extension is returned.
		if (it.hasNext()) return it.next().getOriginatingProvider().getFormatNames()[0].toLowerCase(Locale.ROOT);
		return ext;
	}

	/** The group of a file: its image format name, or its extension when ImageIO can't read it. */
	public static String getGroup(File f) {
		return getFormatName(f);
	}
}
