/*
 * Runnable that writes one image to its file through ImageIO, then reports progress or logs the
 * failure.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Writes one image in the format of its file's extension (AsyncImageSaver runs it); the template is not kept. */
public class SaveTask implements Runnable {
	final AsyncImageSaver saver;
	final File file;
	final BufferedImage image;

	public SaveTask(AsyncImageSaver saver, File file, BufferedImage image, String template) {
		this.saver = saver;
		this.file = file;
		this.image = image;
	}

	@Override
	public void run() {
		try {
			// ImageIO.write returns false when no writer handles the format name. Turning that
			// result into an IOException sends it to the same log message, and progress advances
			// only after a successful write.
			if (!ImageIO.write(image, FileNames.getFormatName(file), file)) throw new IOException("no writer");
			saver.settings.progress.step(file);
		} catch (IOException e) {
			saver.settings.logger.error("Cannot write " + file + ": " + e.getMessage());
		}
	}
}
