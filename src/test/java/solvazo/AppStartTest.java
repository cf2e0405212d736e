/*
 * Starts the whole program on the Swing thread with a temporary settings file, and checks what it
 * shows and reads. The tests cover the image rows of a folder given as argument, a reload after a
 * file is added, metadata read by exiftool, and the log window. Loading runs in the background, so
 * each test polls the table's row count before asserting. Each test ends with onClose, which
 * writes the settings file.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.Photo;

/** Starts the program on a folder of images (needs a display: run under Xvfb). */
class AppStartTest {
	@TempDir
	Path dir;

	@Test
	void startsAndLoadsTheFolderGivenAsArgument() throws Exception {
		// Pointing the settings at the temp folder keeps the test away from any real settings, and
		// lets it check that onClose wrote the file.
		System.setProperty("solvazo.settings", dir.resolve("settings.properties").toString());
		File photos = Files.createDirectory(dir.resolve("photos")).toFile();
		// The names are out of order and notes.txt is not an image, so three sorted rows starting
		// with a.png show both the sorting and the filtering.
		for (String n : new String[] {"b.png", "a.png", "c.jpg"}) {
			BufferedImage img = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
			img.setRGB(1, 1, 0xffffff);
			ImageIO.write(img, n.endsWith("png") ? "png" : "jpeg", new File(photos, n));
		}
		Files.writeString(new File(photos, "notes.txt").toPath(), "not an image");

		SwingUtilities.invokeAndWait(() -> SolvaZoMain.start(new String[] {photos.getPath()}));
		MainFrame f = SolvaZoMain.mainFrame;
		// Polls every 100 ms, for up to about 10 s, until the background load has filled the
		// table.
		for (int i = 0; i < 100 && f.getTableModel().getRowCount() < 3; i++) Thread.sleep(100);

		assertTrue(f.isVisible());
		assertTrue(f.getJMenuBar().getMenuCount() > 0);
		assertTrue(f.getJMenuBar().getMenu(0).getItem(0).getAction() instanceof CommandAction);
		assertEquals(3, f.getTableModel().getRowCount());
		assertEquals("a.png", f.getTableModel().getValueAt(0, 1));
		// Row 2 is c.jpg, whose width is the 8 pixels it was drawn with.
		assertEquals(8, f.photoList.get(2).getMetadata().getWidth());
		assertEquals(photos, f.photoList.getFolder());
		// With fresh settings, the license is neither valid nor activated.
		assertFalse(SolvaZoMain.license.isValid() || SolvaZoMain.license.isActivated());
		assertProgressHidden(f);
		// Reload reads the folder again, with the photo added since
		ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", new File(photos, "d.png"));
		// refreshFolder runs on the Swing thread, and the loop then waits until the fourth row
		// appears.
		SwingUtilities.invokeAndWait(f::refreshFolder);
		for (int i = 0; i < 100 && f.getTableModel().getRowCount() < 4; i++) Thread.sleep(100);
		assertEquals(4, f.getTableModel().getRowCount());
		assertProgressHidden(f);
		SwingUtilities.invokeAndWait(() -> SolvaZoMain.getInstance().onClose());
		assertTrue(new File(dir.toFile(), "settings.properties").exists());
	}

	/** The progress bar is hidden once what the load queued for the Swing thread has run. */
	private static void assertProgressHidden(MainFrame f) throws Exception {
		// The sleep lets the background load post its last updates. Two empty invokeAndWait rounds
		// then let those run, including any work the first round queues in turn.
		Thread.sleep(300);
		SwingUtilities.invokeAndWait(() -> {});
		SwingUtilities.invokeAndWait(() -> {});
		assertFalse(f.progressBar.isVisible());
	}

	@Test
	void photoMetadataIsReadWithExifToolFromTheSettings() throws Exception {
		Path settings = dir.resolve("settings.properties");
		// The settings file names the exiftool program, so the load reads metadata through it.
		Files.writeString(settings, "exifToolPath=/usr/bin/exiftool\n");
		System.setProperty("solvazo.settings", settings.toString());
		File photos = Files.createDirectory(dir.resolve("photos")).toFile();
		for (String n : new String[] {"a.jpg", "b.jpg"}) ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpeg", new File(photos, n));
		// exiftool writes a time, a shutter speed, orientation 6 and white-balance fields into
		// a.jpg; an exit code of 0 means it succeeded.
		assertEquals(0, new ProcessBuilder("/usr/bin/exiftool", "-q", "-overwrite_original", "-DateTimeOriginal=2021:06:15 18:00:05",
				"-ExposureTime=1/125", "-Orientation#=6", "-XMP-crs:ColorTemperature=5200", "-XMP-crs:Tint=10", "-XMP-crs:Vibrance=15",
				new File(photos, "a.jpg").getPath()).start().waitFor());
		try {
			SwingUtilities.invokeAndWait(() -> SolvaZoMain.start(new String[] {photos.getPath()}));
			MainFrame f = SolvaZoMain.mainFrame;
			for (int i = 0; i < 100 && f.getTableModel().getRowCount() < 2; i++) Thread.sleep(100);
			Photo a = f.photoList.get(0), b = f.photoList.get(1);
			// The taken time is stored as epoch milliseconds of the tag's time, read in the
			// system's time zone.
			long taken = LocalDateTime.of(2021, 6, 15, 18, 0, 5).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
			assertEquals(Long.toString(taken), a.getColumnValue(Photo.TIME));
			assertEquals("1/125", a.getColumnValue(Photo.SHUTTER));
			assertArrayEquals(new Object[] {5200.0, 10.0, 15.0}, new Object[] {a.getKelvin(), a.getTint(), a.getVibrance()});
			SwingUtilities.invokeAndWait(() -> f.imageView.update(0));
			// Showing row 0 applies the orientation tag to the image view.
			assertEquals(6, f.imageView.orientation);
			// b has no metadata of its own: the file's time, and no white balance, also after a re-read that keeps it
			assertEquals(Long.toString(new File(photos, "b.jpg").lastModified()), b.getColumnValue(Photo.TIME));
			// Runs the re-read task's work directly on the test thread, to check that b's empty
			// white-balance columns stay null.
			new PhotoUpdateTask(f, "read", true, f.photoList, null).doInBackground();
			assertArrayEquals(new Object[3], new Object[] {b.getColumnValue(Photo.KELVIN), b.getColumnValue(Photo.TINT), b.getColumnValue(Photo.VIBRANCE)});
		} finally {
			// exifToolPath is static, so it is reset here to keep later tests from calling
			// exiftool.
			SolvaZoMain.exifToolPath = "";
			SwingUtilities.invokeAndWait(() -> SolvaZoMain.getInstance().onClose());
		}
	}

	@Test
	void logWindowShowsTheLogPaneAndWritesItsTextOnce() throws Exception {
		System.setProperty("solvazo.settings", dir.resolve("settings.properties").toString());
		SwingUtilities.invokeAndWait(() -> SolvaZoMain.start(new String[0]));
		MainFrame f = SolvaZoMain.mainFrame;
		SolvaZoMain.log.info("first line");
		SwingUtilities.invokeAndWait(f::showLog);
		JDialog shown = null;
		// Polls every 50 ms for a showing dialog that contains the log pane.
		for (int i = 0; i < 100 && shown == null; i++, Thread.sleep(50))
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && SwingUtilities.isDescendingFrom(f.getLogPane(), w)) shown = (JDialog) w;
		assertNotNull(shown);
		SwingUtilities.invokeAndWait(shown::dispose);
		// After dispose, the sleep and the empty invokeAndWait give pending log writes time to
		// reach the text area before it is read.
		Thread.sleep(300);
		SwingUtilities.invokeAndWait(() -> {});
		String text = f.getLogArea().getText();
		// Equal first and last positions mean the line appears exactly once.
		assertEquals(text.indexOf("first line"), text.lastIndexOf("first line"));
		assertTrue(text.contains("first line"));
		SwingUtilities.invokeAndWait(() -> SolvaZoMain.getInstance().onClose());
	}
}
