/*
 * Drives PhotoView with synthetic mouse events to test how a drawn crop is stored. The drawn
 * rectangle, in preview pixels, becomes fractions of the image and is turned back through the EXIF
 * orientation before it lands in the photo's CropRegion. The view's placement fields are set by
 * hand after a paint, so the expected fractions do not depend on layout. A second test shows that
 * with one selected photo a question dialog appears, and answering with the first option gives
 * every photo the same crop.
 */
package solvazo.photo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainFrame;

/** A crop drawn on the preview, which shows the photo turned by its EXIF orientation: normalised to 0..1 of the image and turned back (needs a display). */
class EditingCropTest {
	@TempDir
	Path dir;

	static void drag(PhotoView v, int x1, int y1, int x2, int y2, int clicks, int mods) {
		v.owner.app.getTable().selectAll(); // two selected photos: no "this photo or all" question
		v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_PRESSED, 0, mods, x1, y1, clicks, false, MouseEvent.BUTTON1));
		v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_RELEASED, 0, mods, x2, y2, clicks, false, MouseEvent.BUTTON1));
	}

	static void assertCrop(CropRegion c, double left, double top, double right, double bottom) {
		// Compares left, top, right and bottom with a tolerance of 1e-6.
		assertArrayEquals(new double[] {left, top, right, bottom}, new double[] {c.getLeft(), c.getTop(), c.getRight(), c.getBottom()}, 1e-6);
	}

	@Test
	void dragSetsTheCropOfThePhotoForEachOrientation() throws Exception {
		File img = dir.resolve("a.png").toFile();
		ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", img);
		SwingUtilities.invokeAndWait(() -> {
			MainFrame f = new MainFrame(null);
			PhotoList l = new PhotoList();
			l.add(new Photo(img));
			l.add(new Photo(img));
			f.setPhotos(l);
			PhotoView v = f.imageView;
			// from (0.1, 0.2) to (0.6, 0.7) of the image shown at (10, 0), 200 x 100
			double[][] expected = {{1, .1, .2, .6, .7}, {3, .4, .3, .9, .8}, {6, .2, .4, .7, .9}, {8, .3, .1, .8, .6}};
			for (double[] e : expected) {
				// The metadata rotation is the orientation that update(0) copies into
				// v.orientation.
				l.get(0).getMetadata().rotation = (int) e[0];
				v.update(0);
				assertEquals((int) e[0], v.orientation);
				v.setSize(400, 400); // the photo is shown turned: 200 x 100 fills 400 x 200, or 200 x 400 when on its side
				v.paint(new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
				// Orientations above 4 are the quarter turns, which show the image on its side at
				// 200 wide.
				assertEquals(e[0] > 4 ? 200 : 400, v.imageWidth);
				// Overwrites what the paint computed. (30, 20) minus left 10 gives 20/200 = 0.1
				// across and 20/100 = 0.2 down, and (130, 70) gives 0.6 and 0.7.
				v.imageLeft = 10;
				v.imageTop = 0;
				v.imageWidth = 200;
				v.imageHeight = 100;
				drag(v, 30, 20, 130, 70, 1, 0);
				CropRegion c = l.get(0).getCropRegion();
				assertTrue(c.isSelected());
				assertCrop(c, e[1], e[2], e[3], e[4]);
				// The second photo keeps the full 0..1 crop.
				assertCrop(l.get(1).getCropRegion(), 0, 0, 1, 1);
				v.refreshSelection(); // the preview shows the stored crop where it was drawn
				// The preview works in displayed fractions, so it shows 0.1 to 0.7 whatever the
				// stored values are.
				assertArrayEquals(new double[] {.1, .2, .6, .7}, new double[] {v.startX, v.startY, v.endX, v.endY}, 1e-6);
				drag(v, 50, 50, 50, 50, 2, 0); // a double click resets every crop
				assertFalse(c.isSelected());
				assertCrop(c, 0, 0, 1, 1);
			}
			l.get(0).getMetadata().rotation = 1;
			v.update(0);
			// The release point lies right of and above the image. It is clamped to 1 and 0, and
			// with the press at 0.1, 0.2 the corners are ordered so that top is 0 and bottom is
			// 0.2.
			drag(v, 30, 20, 900, -50, 1, 0); // beyond the image: clamped to its border
			assertCrop(l.get(0).getCropRegion(), .1, 0, 1, .2);
			drag(v, 30, 20, 40, 25, 1, 0); // smaller than 20 pixels: kept
			assertCrop(l.get(0).getCropRegion(), .1, 0, 1, .2);
			drag(v, 30, 20, 40, 25, 1, InputEvent.SHIFT_DOWN_MASK); // ... unless shift is down: deselected
			assertFalse(l.get(0).getCropRegion().isSelected());
		});
	}

	@Test
	void aCropOnTheOnlySelectedPhotoAnsweredForAllSetsEveryCrop() throws Exception {
		File img = dir.resolve("b.png").toFile();
		ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", img);
		PhotoList l = new PhotoList();
		for (int i = 0; i < 3; i++) l.add(new Photo(img));
		PhotoView[] v = new PhotoView[1];
		SwingUtilities.invokeAndWait(() -> {
			MainFrame f = new MainFrame(null);
			f.setPhotos(l); // selects the first row: one selected photo, so the question comes
			v[0] = f.imageView;
			v[0].update(0);
			// The placement is set by hand as in the first test, with imageTop left unchanged.
			v[0].imageLeft = 10;
			v[0].imageWidth = 200;
			v[0].imageHeight = 100;
		});
		// invokeLater, not invokeAndWait, because the release opens a modal question that would
		// block this thread.
		SwingUtilities.invokeLater(() -> {
			v[0].dispatchEvent(new MouseEvent(v[0], MouseEvent.MOUSE_PRESSED, 0, 0, 30, 20, 1, false, MouseEvent.BUTTON1));
			v[0].dispatchEvent(new MouseEvent(v[0], MouseEvent.MOUSE_RELEASED, 0, 0, 130, 70, 1, false, MouseEvent.BUTTON1));
		});
		JOptionPane question = null;
		for (int i = 0; i < 100 && question == null; i++, Thread.sleep(50))
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					question = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
		JOptionPane answered = question;
		SwingUtilities.invokeAndWait(() -> answered.setValue(answered.getOptions()[0])); // answer 0: all photos
		// An empty task is waited on, so the work queued behind the answer has run before the
		// crops are checked.
		SwingUtilities.invokeAndWait(() -> { });
		for (Photo p : l) {
			assertTrue(p.getCropRegion().isSelected());
			assertCrop(p.getCropRegion(), .1, .2, .6, .7);
		}
	}
}
