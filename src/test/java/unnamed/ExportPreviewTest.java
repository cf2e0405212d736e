/*
 * Checks that PreviewLoader gets a raw file's embedded preview through an ExifTool process, using
 * a shell script that reads commands line by line. SolvaZoMain.exifToolPath points the loader at
 * the script. Both raw files hold three dummy bytes, and only a.raw has a matching .preview PNG.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.SolvaZoMain;

class ExportPreviewTest {
	@TempDir
	Path tmp;

	/** A raw file's embedded preview comes from the ExifTool session; a made-up ExifTool answers with the file NAME.preview. */
	@Test
	void previewOfRawFileThroughExifTool() throws Exception {
		File tool = tmp.resolve("exiftool").toFile();
		// A line starting with / is kept as the current file. On a line starting with -execute,
		// the script prints that file's .preview if it exists, then a {ready...} line carrying
		// whatever followed -execute. The script needs /bin/sh and the executable bit.
		Files.writeString(tool.toPath(), "#!/bin/sh\nwhile read -r l; do case \"$l\" in\n"
				+ "-execute*) [ -f \"$f.preview\" ] && cat \"$f.preview\"; printf '{ready%s}\\n' \"${l#-execute}\";;\n"
				+ "/*) f=$l;;\nesac; done\n");
		tool.setExecutable(true);
		SolvaZoMain.exifToolPath = tool.getPath();
		BufferedImage img = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
		// Seed 1 makes the noise repeatable. PNG is lossless, so the loaded pixel must equal the
		// written one exactly.
		Random r = new Random(1);
		for (int y = 0; y < 24; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, r.nextInt());
		File a = tmp.resolve("a.raw").toFile(), b = tmp.resolve("b.raw").toFile();
		Files.write(a.toPath(), new byte[] {1, 2, 3});
		Files.write(b.toPath(), new byte[] {1, 2, 3});
		ImageIO.write(img, "png", new File(a.getPath() + ".preview"));
		PreviewLoader loader = new PreviewLoader();
		BufferedImage p = loader.loadPreview(a, 100, 100, false);
		assertEquals(32, loader.getImageSize().width);
		assertEquals(img.getRGB(5, 7), p.getRGB(5, 7));
		// no preview in the file: no image
		assertThrows(IOException.class, () -> loader.loadPreview(b, 100, 100, false));
	}
}
