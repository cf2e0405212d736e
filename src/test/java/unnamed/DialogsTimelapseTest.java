/*
 * Starts the real application once, builds one shared TimelapseDialog and drives it on folders of
 * solid-colour PNGs written to a shared temporary directory. Private fields and the private
 * loadFolder method are reached by reflection. The load helper blocks until the dialog's
 * background image task is done, so assertions see the finished state. All tests share the dialog
 * and its sliders, and the range test resets them to the whole folder before it ends.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainFrame;
import solvazo.SolvaZoMain;

/** The time-slice dialog on folders of solid-colour images (needs a display: run under Xvfb). */
class DialogsTimelapseTest {
	/**
	 * There is one colour per image; with a height of 50, each image contributes a 10-row band.
	 */
	static final Color[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
	/**
	 * The field is static, so one directory lasts for the whole class, and its settings file and
	 * folders are shared by all tests.
	 */
	@TempDir
	static Path dir;
	static TimelapseDialog dialog;

	@BeforeAll
	static void start() throws Exception {
		// The settings path is set before main runs, so the application keeps its settings inside
		// the temporary directory.
		System.setProperty("solvazo.settings", dir.resolve("settings.properties").toString());
		if (SolvaZoMain.mainFrame == null) SolvaZoMain.main(new String[0]);
		// Waits up to ten seconds, 100 checks at 100 ms, for main to set the frame.
		for (int i = 0; i < 100 && SolvaZoMain.mainFrame == null; i++) Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> dialog = new TimelapseDialog(SolvaZoMain.mainFrame, false));
	}

	/**
	 * Reads a private field of the shared dialog through reflection.
	 */
	static Object field(String name) throws Exception {
		Field f = TimelapseDialog.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(dialog);
	}

	static void load(File folder) throws Exception {
		Method m = TimelapseDialog.class.getDeclaredMethod("loadFolder", File.class);
		m.setAccessible(true);
		SwingUtilities.invokeAndWait(() -> {
			try {
				// loadFolder runs on the event thread. A reflection failure is rethrown unchecked
				// because the Runnable cannot throw checked exceptions.
				m.invoke(dialog, folder);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
		while (dialog.imageTask != null && !dialog.imageTask.isDone()) Thread.sleep(50);
	}

	static File folderOfColours() throws Exception {
		File folder = Files.createDirectories(dir.resolve("slices")).toFile();
		for (int i = 0; i < COLORS.length; i++) {
			BufferedImage img = new BufferedImage(20, 50, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 20; x++) for (int y = 0; y < 50; y++) img.setRGB(x, y, COLORS[i].getRGB());
			ImageIO.write(img, "png", new File(folder, "img" + i + ".png"));
		}
		return folder;
	}

	@Test
	void generateWritesOneImageWithASliceOfEachImageInOrder() throws Exception {
		load(folderOfColours());
		assertEquals(5, dialog.frameCount);
		assertNotNull(dialog.previewImage);
		File out = dir.resolve("out.png").toFile();
		SwingUtilities.invokeAndWait(() -> {
			try {
				((JTextField) field("outputField")).setText(out.getPath());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			dialog.fadeSlider.setValue(0);
			// With fade at 0 the slices have hard edges, and applySettings writes the file named
			// in outputField.
			dialog.applySettings(new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, ""));
		});
		// Slice i covers rows 10 i to 10 i + 9 and must be exactly COLORS[i] at column 10.
		BufferedImage img = ImageIO.read(out);
		assertEquals(20, img.getWidth());
		assertEquals(50, img.getHeight());
		// the orientation setting "" selects slices across the height
		for (int i = 0; i < COLORS.length; i++)
			for (int y = i * 10; y < i * 10 + 10; y++) assertEquals(COLORS[i].getRGB(), img.getRGB(10, y), "slice " + i + " y " + y);
		// Generating also stores the fade and frame count in SolvaZoMain's static fields.
		assertEquals(0, SolvaZoMain.fadeValue);
		assertEquals(5, SolvaZoMain.frameCountValue);
		// without auto numbering, a second save writes over the file
		javax.swing.JCheckBox autoNumber = (javax.swing.JCheckBox) field("autoNumberBox");
		SwingUtilities.invokeAndWait(() -> autoNumber.setSelected(false));
		// With auto numbering off, saveImage returns the same out file rather than a new name,
		// within a 20-second limit.
		assertEquals(out, assertTimeoutPreemptively(java.time.Duration.ofSeconds(20), () -> dialog.saveImage(dialog.sourceFiles)));
	}

	@Test
	void theSequenceMenuOpensTheDialog() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// This is the fourth menu of the main frame's bar. The item is found by its localised
			// text, not by its position.
			javax.swing.JMenu seq = SolvaZoMain.mainFrame.getJMenuBar().getMenu(3);
			for (int i = 0; i < seq.getItemCount(); i++)
				if (seq.getItem(i) != null && solvazo.Localizer.get("Time slice...").equals(seq.getItem(i).getText())) seq.getItem(i).doClick();
		});
		java.awt.Window shown = null;
		// Any other showing TimelapseDialog must be the one the menu item opened, because the
		// shared dialog is excluded.
		for (java.awt.Window w : java.awt.Window.getWindows()) if (w instanceof TimelapseDialog && w != dialog && w.isShowing()) shown = w;
		assertNotNull(shown);
		shown.dispose();
	}

	@Test
	void fadeBlendsEachSliceFromThePreviousOne() throws Exception {
		load(folderOfColours());
		dialog.fadeSlider.setValue(100);
		BufferedImage img = dialog.buildImage(dialog.sourceFiles, false, 20, 50);
		// The first slice has no previous slice to blend from, so row 5 is pure red.
		assertEquals(COLORS[0].getRGB(), img.getRGB(10, 5));
		for (int i = 1; i < COLORS.length; i++) {
			Color a = COLORS[i - 1], b = COLORS[i];
			assertNear(a, a, new Color(img.getRGB(10, i * 10)), 3);
			assertNear(a, b, new Color(img.getRGB(10, i * 10 + 5)), 30);
			// Within slice i, the top row is still the previous colour, the middle row about
			// halfway between, and the last row close to the slice's own colour.
			assertNear(b, b, new Color(img.getRGB(10, i * 10 + 9)), 30);
		}
	}

	@Test
	void aSliceFromTheMiddleTakesTheFilesOfThatRange() throws Exception {
		File folder = Files.createDirectories(dir.resolve("range")).toFile();
		Color[] c = {Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, Color.GREEN, Color.BLUE};
		for (int i = 0; i < c.length; i++) {
			// Only img0, the first file by name, is 60 high. The dialog takes its size, so each of
			// 3 slices is 60 / 3 = 20 rows.
			BufferedImage img = new BufferedImage(20, i == 0 ? 60 : 30, BufferedImage.TYPE_INT_RGB); // the first by name has its own size
			for (int x = 0; x < 20; x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, c[i].getRGB());
			ImageIO.write(img, "png", new File(folder, "img" + i + ".png"));
		}
		load(folder);
		assertEquals(new java.awt.Dimension(20, 60), dialog.imageSize);
		javax.swing.JSlider frames = (javax.swing.JSlider) field("frameCountSlider");
		SwingUtilities.invokeAndWait(() -> {
			frames.setValue(6);
			dialog.startSlider.setValue(50);
			dialog.fadeSlider.setValue(0);
		});
		// Starting at 50 with 6 frames requested leaves 3 frames.
		assertEquals(3, dialog.frameCount);
		BufferedImage img = dialog.buildImage(dialog.sourceFiles, false, 20, 60);
		// The frames come from the last three files, c[3] to c[5], each sampled at row 20 i + 10,
		// the middle of its 20-row slice.
		for (int i = 0; i < 3; i++) assertEquals(c[3 + i].getRGB(), img.getRGB(10, i * 20 + 10), "frame " + i); // files 4, 5, 6
		SwingUtilities.invokeAndWait(() -> { // start and end on one file
			dialog.startSlider.setValue(90);
			dialog.endSlider.setValue(95);
		});
		// A start and end on the same file give no frames.
		assertEquals(0, dialog.frameCount);
		SwingUtilities.invokeAndWait(() -> { // the whole folder again for the other tests
			dialog.endSlider.setValue(100);
			dialog.startSlider.setValue(0);
			frames.setValue(6);
		});
	}

	/** The colour is about halfway between a and b. */
	static void assertNear(Color a, Color b, Color c, int tolerance) {
		// Each channel is compared with the mean of a and b within the tolerance; passing the same
		// colour twice checks closeness to that colour.
		assertEquals((a.getRed() + b.getRed()) / 2.0, c.getRed(), tolerance, c.toString());
		assertEquals((a.getGreen() + b.getGreen()) / 2.0, c.getGreen(), tolerance, c.toString());
		assertEquals((a.getBlue() + b.getBlue()) / 2.0, c.getBlue(), tolerance, c.toString());
	}

	@Test
	void anEmptyFolderResetsTheDialogWithItsMessage() throws Exception {
		MainFrame f = SolvaZoMain.mainFrame;
		SwingUtilities.invokeAndWait(() -> f.statusLabel.setText("busy"));
		load(Files.createDirectories(dir.resolve("empty")).toFile());
		// Loading an empty folder writes its message to the status label, replacing "busy".
		assertNotEquals("busy", f.statusLabel.getText());
		assertNull(dialog.sourceFiles);
		assertNull(dialog.sourceFolder);
		// The generate button is disabled and the source field emptied.
		assertFalse(((JButton) field("generateButton")).isEnabled());
		assertEquals("", ((JTextField) field("sourceField")).getText());
	}
}
