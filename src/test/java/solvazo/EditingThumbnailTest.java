/*
 * Checks the mean luma and contrast that ThumbnailWorker stores on each photo. The inputs are
 * generated 400×200 PNGs whose left and right halves have known grey levels. The worker runs
 * synchronously through doInBackground: once with a crop that limits the measured area, once over
 * the whole image, and once after cancel to show that the values are cleared.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.Photo;
import solvazo.photo.PhotoList;

/** Brightness of the thumbnails (ThumbnailWorker) on images of known brightness (needs a display: run under Xvfb). */
class EditingThumbnailTest {
	@TempDir
	Path dir;

	/**
	 * left and right are grey levels from 0 to 255, each filling one 200-pixel-wide half.
	 */
	File image(String name, int left, int right) throws Exception {
		BufferedImage img = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(left, left, left));
		g.fillRect(0, 0, 200, 200);
		g.setColor(new Color(right, right, right));
		g.fillRect(200, 0, 200, 200);
		File f = dir.resolve(name).toFile();
		ImageIO.write(img, "png", f);
		return f;
	}

	@Test
	void meanLumaFollowsTheBrightnessInsideTheCrop() throws Exception {
		PhotoList l = new PhotoList();
		// 51 and 204 are 0.2 and 0.8 of 255, so doubled they give the expected 0.4 and 1.6.
		for (File f : new File[] {image("a.png", 51, 51), image("b.png", 204, 204), image("c.png", 0, 255)}) l.add(new Photo(f));
		// With the left edge at 0.5 the black half of c is outside the crop, so c reads 2.0, the
		// same as full white.
		l.get(2).getCrop().setX1(0.5f); // only the white half
		MainFrame[] f = new MainFrame[1];
		SwingUtilities.invokeAndWait(() -> {
			f[0] = new MainFrame(null);
			f[0].setPhotos(l);
		});
		new ThumbnailWorker(f[0], "analyze", true).doInBackground();
		// the worker keeps twice the mean brightness
		assertEquals(0.4, (Double) l.get(0).getColumnValue(Photo.MEAN_LUMA), 0.01);
		assertEquals(1.6, (Double) l.get(1).getColumnValue(Photo.MEAN_LUMA), 0.01);
		assertEquals(2.0, (Double) l.get(2).getColumnValue(Photo.MEAN_LUMA), 0.01);
		// A uniform grey has no contrast.
		assertEquals(0.0, (Double) l.get(0).getColumnValue(Photo.CONTRAST), 0.01);

		l.get(2).getCrop().setX1(0f); // half black, half white
		new ThumbnailWorker(f[0], "analyze", true).doInBackground();
		// The mean of black and white halves is 0.5, doubled to 1.0, with a wider tolerance of
		// 0.03.
		assertEquals(1.0, (Double) l.get(2).getColumnValue(Photo.MEAN_LUMA), 0.03);

		ThumbnailWorker cancelled = new ThumbnailWorker(f[0], "analyze", true);
		// Cancelled before doInBackground even starts.
		cancelled.cancel(true); // a cancelled analysis clears the values
		cancelled.doInBackground();
		for (Photo p : l) assertNull(p.getColumnValue(Photo.MEAN_LUMA));
	}
}
