/*
 * Static image helpers built on ImageIO and Java2D; they keep no state.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.Icon;

import org.apache.log4j.Logger;

/** Image helpers: size of an image file, icons as images, writing images. */
public class ImageUtil {
	/** The width and height of an image file read from its header, or null if no reader knows it. */
	public static Dimension readDimensions(File f) {
		// try-with-resources closes the stream. Only the first matching reader and image 0 are
		// asked, and an IOException gives null just like an unknown format.
		try (ImageInputStream in = ImageIO.createImageInputStream(f)) {
			if (in == null) return null;
			Iterator<ImageReader> it = ImageIO.getImageReaders(in);
			if (!it.hasNext()) return null;
			ImageReader r = it.next();
			try {
				r.setInput(in);
				return new Dimension(r.getWidth(0), r.getHeight(0));
			} finally {
				// dispose runs even when getWidth or getHeight throws, which frees the reader.
				r.dispose();
			}
		} catch (IOException e) {
			return null;
		}
	}

	public static BufferedImage toImage(Icon icon) {
		// BufferedImage rejects zero sizes, so an empty icon becomes a 1x1 transparent image.
		BufferedImage img = new BufferedImage(Math.max(1, icon.getIconWidth()), Math.max(1, icon.getIconHeight()), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		return img;
	}

	/** Writes an image in the format of the file's extension; answers whether it was written. The profile file, if any, is kept beside it. */
	public static boolean writeImage(BufferedImage image, boolean embedProfile, File profile, File out, Logger log) throws IOException {
		String format = FileNames.getFormatName(out);
		BufferedImage img = image;
		// For JPEG and BMP the image is redrawn onto an opaque RGB copy; the copy starts
		// zero-filled, so fully transparent areas turn black.
		if (img.getColorModel().hasAlpha() && ("jpeg".equals(format) || "bmp".equals(format))) {
			img = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.drawImage(image, 0, 0, null);
			g.dispose();
		}
		// ImageIO.write returns false when no writer exists for the format; the profile copy is
		// then skipped and false is returned. The profile goes to the output path plus .icc,
		// replacing any existing file.
		boolean ok = ImageIO.write(img, format, out);
		if (!ok) log.error("No writer for " + out);
		else if (embedProfile && profile != null && profile.exists())
			java.nio.file.Files.copy(profile.toPath(), new File(out.getPath() + ".icc").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		return ok;
	}
}
