/*
 * Drives a MainFrame through editing steps on hand-built PhotoLists and checks the resulting Photo
 * columns. Most steps call a worker's doInBackground directly on the test thread, so the work
 * finishes before the asserts run. Frame construction, selection and table access go through
 * SwingUtilities.invokeAndWait on the event thread. The smoothing test checks that undo and redo
 * restore whole columns, and the offset and preset test shows changes building up on one list. The
 * save tests write settings into a temporary folder and read them back.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.awt.image.BufferedImage;

import java.awt.Window;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.Photo;
import solvazo.photo.PhotoList;
import unnamed.Delta;
import unnamed.PresetItem;

/** Smoothing with undo, offsets and presets over a PhotoList (needs a display: run under Xvfb). */
class EditingSequenceTest {
	/**
	 * JUnit gives each test a new directory, so preset and settings files from one test never
	 * reach another.
	 */
	@TempDir
	Path dir;

	/**
	 * Collects one column from every photo in list order, so whole columns can be compared with
	 * assertArrayEquals before and after an operation.
	 */
	static Object[] column(PhotoList l, int c) {
		return l.stream().map(p -> p.getColumnValue(c)).toArray();
	}

	@Test
	void smoothingOfTheValueColumnIsUndoneAndRedone() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			MainFrame f = new MainFrame(null);
			PhotoList l = new PhotoList();
			for (int i = 0; i < 20; i++) {
				l.add(new Photo(new File("p" + i + ".jpg")));
				// Even photos get +0.05 and odd ones -0.05 on top of a 0.01 step: photo 0 is 0.35,
				// photo 1 is 0.26 and photo 2 is 0.37.
				l.get(i).setValue(0.3 + 0.01 * i + (i % 2 == 0 ? 0.05 : -0.05)); // a ramp with flicker
			}
			f.setPhotos(l);
			Object[] values = column(l, Photo.VALUE);
			// The true argument smooths every photo; the later call with false limits smoothing to
			// the table selection.
			f.applyToPhotos(l, true);
			Object[] smoothed = column(l, Photo.SMOOTHED);
			assertNotNull(smoothed[5]);
			// Smoothing also rewrites the value column itself, so photo 5 no longer holds its
			// original value.
			assertNotEquals(values[5], l.get(5).getValue());
			f.undo();
			assertArrayEquals(values, column(l, Photo.VALUE));
			// Undo clears the smoothed column back to all nulls, which is what a new Object[20]
			// holds.
			assertArrayEquals(new Object[20], column(l, Photo.SMOOTHED));
			f.redo();
			assertArrayEquals(smoothed, column(l, Photo.SMOOTHED));
			// The column is cleared by hand so that any non-null smoothed entry after the next
			// call can only come from the selection-only run.
			l.forEach(p -> p.setSmoothed(null));
			f.photoTable.setRowSelectionInterval(10, 19); // the selected rows alone
			f.applyToPhotos(l, false);
			// Rows 0 to 9 lie outside the selection and must stay null.
			assertArrayEquals(new Object[10], java.util.Arrays.copyOf(column(l, Photo.SMOOTHED), 10));
			assertNotNull(l.get(15).getColumnValue(Photo.SMOOTHED));
		});
	}

	@Test
	void offsetsAndPresetsSetTheAdjustmentColumns() throws Exception {
		// A one-element array lets the lambda that runs on the event thread hand the frame back to
		// the test thread.
		MainFrame[] f = new MainFrame[1];
		PhotoList l = new PhotoList();
		for (int i = 0; i < 3; i++) {
			Photo p = new Photo(new File("p" + i + ".jpg"));
			p.setOffset(0.5);
			p.setExposure(1.0);
			l.add(p);
		}
		SwingUtilities.invokeAndWait(() -> {
			f[0] = new MainFrame(new SolvaZoMain(new String[0]));
			f[0].setPhotos(l);
		});
		// Called directly rather than through execute, so the offset is in place before the loop
		// checks it: exposure 1.0 plus offset 0.5 gives 1.5.
		new ApplyOffsetTask(f[0], "offset", true, PhotoTableModel.offset + Photo.EXPOSURE, false).doInBackground();
		for (Photo p : l) { // the six adjustment columns together
			assertEquals(1.5, p.getColumnValue(Photo.EXPOSURE));
			assertEquals(0.5, p.getColumnValue(Photo.rangeStart + 5));
		}
		SwingUtilities.invokeAndWait(() -> f[0].photoTable.setRowSelectionInterval(1, 1)); // selectedOnly: only the selected row takes it
		// Only row 1 gains a second 0.5. Its exposure goes from 1.5 to 2.0 and its contrast from
		// 0.5 to 1.0, while rows 0 and 2 keep their values.
		new ApplyOffsetTask(f[0], "offset", true, PhotoTableModel.offset + Photo.CONTRAST, true).doInBackground();
		assertArrayEquals(new Object[] {1.5, 2.0, 1.5}, column(l, Photo.EXPOSURE));

		Path preset = dir.resolve("preset.properties");
		// The properties file names exposure and saturation only; its -1 is read back as the
		// double -1.0.
		Files.writeString(preset, Photo.EXPOSURE + " = 0.25\n" + Photo.SATURATION + " = -1\n");
		new ApplyPresetWorker(f[0], "preset", true, l, new PresetItem(preset.toFile())).doInBackground();
		assertArrayEquals(new Object[] {0.25, 0.25, 0.25}, column(l, Photo.EXPOSURE));
		assertArrayEquals(new Object[] {-1.0, -1.0, -1.0}, column(l, Photo.SATURATION));
		// Contrast is absent from the preset, so each row keeps the value the offsets left there.
		assertArrayEquals(new Object[] {0.5, 1.0, 0.5}, column(l, Photo.CONTRAST));
	}

	@Test
	void savedValuesComeBackOnLoadMetadataAndWhenTheFolderIsLoaded() throws Exception {
		File folder = dir.toFile();
		ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", new File(folder, "a.png"));
		MainFrame[] f = new MainFrame[1];
		SwingUtilities.invokeAndWait(() -> f[0] = new MainFrame(new SolvaZoMain(new String[0])));
		// The host loads the folder first, then the frame picks up its files on the event thread,
		// and the one PNG becomes photo 0.
		f[0].host.load(folder, false, false, false);
		SwingUtilities.invokeAndWait(() -> f[0].loadFiles(folder, false));
		Photo p = f[0].photoList.get(0);
		p.setExposure(0.5);
		p.setDelta(new Delta(-0.25));
		p.setLabel("dusk");
		// The save runs synchronously, so the settings are on disk before the in-memory values are
		// changed below.
		new SaveWorker(f[0]).doInBackground();
		p.setExposure(1.0);
		p.setLabel(null);
		// Reading the metadata back must reverse the changes made after the save: exposure returns
		// to 0.5 and the label to "dusk".
		SwingUtilities.invokeAndWait(f[0]::loadMetadata);
		assertEquals(0.5, p.getColumnValue(Photo.EXPOSURE));
		assertEquals("dusk", p.getColumnValue(Photo.LABEL));
		f[0].host.load(folder, false, false, false); // the folder opened again
		// The second load yields a new Photo, so these checks see what was stored on disk,
		// including the delta read through the model.
		Photo again = f[0].host.loaded.get(0);
		assertEquals(0.5, again.getColumnValue(Photo.EXPOSURE));
		assertEquals(-0.25, again.getModel().getValue());
		assertEquals("dusk", again.getColumnValue(Photo.LABEL));
	}

	@Test
	void resettingCropsKeepsTheCropsThatMatchTheirPhoto() throws Exception {
		MainFrame[] f = new MainFrame[1];
		PhotoList l = new PhotoList();
		for (int i = 0; i < 2; i++) {
			l.add(new Photo(new File("p" + i + ".jpg")));
			// Both photos get the same crop bounds, with a right edge of 0.6.
			l.get(i).setBounds(0.1, 0.2, 0.6, 0.7);
		}
		l.get(1).setLocked(true); // its crop is not locked: reset
		SwingUtilities.invokeAndWait(() -> {
			f[0] = new MainFrame(null);
			f[0].setPhotos(l);
			f[0].photoTable.selectAll();
		});
		// After the worker runs, photo 0 keeps its right edge of 0.6, while the locked photo 1 is
		// back to the full width of 1.0.
		new RemoveSelectedPhotosWorker(f[0], "crops", true).doInBackground();
		assertEquals(0.6, l.get(0).getCropRegion().getRight(), 1e-6);
		assertEquals(1.0, l.get(1).getCropRegion().getRight(), 0);
	}

	@Test
	void readingTheMetadataOfRowsTellsTheTableOnTheEventThreadOnly() throws Exception {
		MainFrame[] f = new MainFrame[1];
		PhotoList l = new PhotoList();
		l.add(new Photo(new File("a.jpg")));
		int[] onEventThread = new int[2];
		SwingUtilities.invokeAndWait(() -> {
			f[0] = new MainFrame(null);
			f[0].setPhotos(l);
			// Each table event bumps index 1 when it arrives on the event thread and index 0
			// otherwise, recording where the worker's updates were delivered.
			f[0].tableModel.addTableModelListener(e -> onEventThread[SwingUtilities.isEventDispatchThread() ? 1 : 0]++);
		});
		new RowUpdateWorker(f[0], "rows", true).doInBackground();
		// The empty task queues behind any events the worker posted, so all of them have been
		// delivered before the counts are checked.
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(0, onEventThread[0]);
		assertTrue(onEventThread[1] > 0);
	}

	/** Runs the worker; the latch opens when its done() has run (the DONE state is announced after it). */
	static CountDownLatch ended(SwingWorker<?, ?> w) {
		CountDownLatch l = new CountDownLatch(1);
		// The listener fires on every property change, progress included. Counting down only once
		// the state is DONE keeps other changes from opening the latch early.
		w.addPropertyChangeListener(e -> { if (w.getState() == SwingWorker.StateValue.DONE) l.countDown(); });
		w.execute();
		return l;
	}

	@Test
	void aSaveSaysSavedOnlyWhenTheSettingsFileWasWritten() throws Exception {
		MainFrame[] f = new MainFrame[1];
		PhotoList l = new PhotoList();
		l.setFolder(dir.toFile());
		l.add(new Photo(dir.resolve("a.jpg").toFile()));
		l.get(0).setValue(0.5);
		// A directory with the settings file's name makes the write fail, which sends the save
		// down its error path.
		Files.createDirectory(dir.resolve(unnamed.FolderSettings.FILE_NAME)); // the settings file is a directory
		SwingUtilities.invokeAndWait(() -> {
			f[0] = new MainFrame(null);
			f[0].setPhotos(l);
		});
		CountDownLatch failed = ended(new SaveWorker(f[0]));
		JOptionPane error = null;
		// Polls up to 100 times at 50 ms, about five seconds, for a showing dialog whose content
		// pane starts with a JOptionPane.
		for (int i = 0; i < 100 && error == null; i++, Thread.sleep(50))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
					error = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
		assertEquals(JOptionPane.ERROR_MESSAGE, error.getMessageType());
		// The error dialog is disposed on the event thread, and the latch is awaited only after
		// that.
		SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(error)::dispose);
		assertTrue(failed.await(5, TimeUnit.SECONDS));
		// A failed save must neither show the saved text in the status label nor clear the
		// trailing asterisk in the title.
		assertNotEquals(Localizer.get("Saved"), f[0].statusLabel.getText());
		assertTrue(f[0].getTitle().endsWith("*"));

		// Removing the blocking directory lets the same frame's second save succeed and write a
		// regular file.
		Files.delete(dir.resolve(unnamed.FolderSettings.FILE_NAME));
		assertTrue(ended(new SaveWorker(f[0])).await(5, TimeUnit.SECONDS));
		assertEquals(Localizer.get("Saved"), f[0].statusLabel.getText());
		assertFalse(f[0].getTitle().endsWith("*"));
		assertTrue(Files.isRegularFile(dir.resolve(unnamed.FolderSettings.FILE_NAME)));
	}
}
