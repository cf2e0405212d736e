/*
 * Tests playback, row dragging, refresh and row selection on MainFrame windows built directly
 * instead of through program start. window writes one 8×8 PNG into a per-test directory and fills
 * a PhotoList with n Photos of that same file. Most tests run entirely inside invokeAndWait and
 * dispose their window. The playback test instead polls from the test thread in 50 ms steps,
 * records slider values through a change listener, and checks the stop, the cancel and the
 * analysis job that follows.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.Photo;
import solvazo.photo.PhotoList;

/** Playback of the sequence: the play button and the range playback with its stop button (needs a display). */
class EditingPlaybackTest {
	/**
	 * Not static, so each test gets a fresh directory and one test deleting a.png leaves the
	 * others alone.
	 */
	@TempDir
	Path dir;

	/** A window (made on the Swing thread) showing n photos of one small image whose pixels are not read yet. */
	MainFrame window(int n) {
		File img = dir.resolve("a.png").toFile();
		try {
			ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", img);
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		MainFrame f = new MainFrame(null);
		PhotoList l = new PhotoList();
		// Every photo shares the one File, so deleting it breaks all rows at once.
		for (int i = 0; i < n; i++) l.add(new Photo(img));
		f.setPhotos(l);
		return f;
	}

	@Test
	void playbackStepsThroughTheFramesAndStops() throws Exception {
		// A static field, so the value stays set for later tests in the same JVM.
		SolvaZoMain.frameRate = 50;
		MainFrame[] f = new MainFrame[1];
		Set<Integer> shown = new TreeSet<>();
		SwingUtilities.invokeAndWait(() -> {
			f[0] = window(4); // no image read yet, as right after a folder loads
			f[0].frameSlider.addChangeListener(e -> shown.add(f[0].frameSlider.getValue()));
			f[0].playButton.doClick(); // the whole sequence once
		});
		// Waits at most 100 × 50 ms, that is five seconds.
		for (int i = 0; i < 100 && f[0].isPlaying(); i++) Thread.sleep(50);
		assertFalse(f[0].isPlaying());
		assertFalse(f[0].playButton.isSelected());
		// 0 is not required, since the slider may already stand at 0 and then fire no change.
		assertTrue(shown.containsAll(Set.of(1, 2, 3)), shown.toString());

		SwingUtilities.invokeAndWait(() -> {
			f[0].photoTable.clearSelection();
			f[0].rangeModeButton.setSelected(true);
			new EditRangeListener(f[0]).actionPerformed(new ActionEvent(f[0], 0, "play")); // no row selected: nothing to play
		});
		shown.clear();
		SwingUtilities.invokeAndWait(() -> {
			f[0].photoTable.setRowSelectionInterval(1, 2);
			f[0].rangeModeButton.setSelected(true);
			new EditRangeListener(f[0]).actionPerformed(new ActionEvent(f[0], 0, "play")); // repeats the selected rows
		});
		// Waits until both rows of the range have been shown.
		for (int i = 0; i < 100 && shown.size() < 2; i++) Thread.sleep(50);
		SwingUtilities.invokeAndWait(() -> new StopListener(f[0]).actionPerformed(new ActionEvent(f[0], 0, "stop")));
		for (int i = 0; i < 100 && !f[0].playbackTask.isDone(); i++) Thread.sleep(50);
		assertTrue(f[0].playbackTask.isCancelled());
		// Only 1 and 2 appear, so playback stayed within the selected rows until it was stopped.
		assertEquals(Set.of(1, 2), shown);
		SwingUtilities.invokeAndWait(f[0]::analyzeSequence); // the queue's next job runs
		for (int i = 0; i < 100 && MainFrame.jobs.isRunning(Localizer.get("Analyze")); i++) Thread.sleep(50);
		// Row 3, the last one, has a MEAN_LUMA value, so the analysis covered every frame.
		assertNotNull(f[0].photoList.get(3).getColumnValue(Photo.MEAN_LUMA));
	}

	@Test
	void playIsRefusedWhenTheSequenceFailsItsCheck() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			MainFrame f = window(2);
			// Removes the file that every photo shares.
			assertTrue(dir.resolve("a.png").toFile().delete()); // the files are gone
			f.playButton.doClick();
			assertFalse(f.playButton.isSelected());
			assertFalse(f.isPlaying());
			f.dispose();
		});
	}

	@Test
	void draggingOverTheTableShowsTheSliderRowAndSelectsFromTheAnchor() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			MainFrame f = window(4);
			RowDragHandler drag = new RowDragHandler(f);
			f.frameSlider.setValue(2);
			// A plain drag at (5,5); the viewer shows the slider's row 2.
			drag.mouseDragged(new java.awt.event.MouseEvent(f.photoTable, 0, 0, 0, 5, 5, 0, false));
			assertEquals(2, f.getViewer().selectedIndex);
			java.awt.event.MouseEvent shift = new java.awt.event.MouseEvent(f.photoTable, 0, 0, java.awt.event.InputEvent.SHIFT_DOWN_MASK, 5, 5, 0, false);
			// The first shift drag, with the slider on 2, fixes the anchor; the next one, with the
			// slider on 3, selects from the anchor to 3.
			drag.mouseDragged(shift); // the anchor
			f.frameSlider.setValue(3);
			drag.mouseDragged(shift);
			assertArrayEquals(new int[] {2, 3}, f.photoTable.getSelectedRows());
			f.dispose();
		});
	}

	@Test
	void aRefreshKeepsTheSelectionAndTheSliderRow() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			MainFrame f = window(9);
			new MemoryMonitorTask(f.memoryHost).run(); // after a load the monitor sets the list's mode and refreshes
			assertEquals(1, f.photoList.getOptions().getMode());
			assertArrayEquals(new int[] {0}, f.photoTable.getSelectedRows());
			f.setAutoMode(false); // the range mode: rows 2, 5, 8
			// getSelectedRows is zero-based: from 1 to 8 in steps of 3 gives 1, 4, 7.
			f.applySelection(1, 8, 3);
			new MemoryMonitorTask(f.memoryHost).run();
			assertEquals(1, f.photoList.getOptions().getMode());
			assertArrayEquals(new int[] {1, 4, 7}, f.photoTable.getSelectedRows());
			// The slider ends on 7, the last selected row.
			assertEquals(7, f.frameSlider.getValue());
			f.dispose();
		});
	}

	@Test
	void clickingARowPressingDownAndMovingTheSliderShowThatPhoto() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			MainFrame f = window(6);
			java.awt.Rectangle r = f.photoTable.getCellRect(3, 1, true);
			// Press, release and click, as a real click sends them; only the press carries
			// BUTTON1_DOWN_MASK.
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
				f.photoTable.dispatchEvent(new MouseEvent(f.photoTable, id, 0, id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0,
						r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
			assertArrayEquals(new int[] {3}, f.photoTable.getSelectedRows());
			assertEquals(3, f.getPreview().selectedIndex);
			// The action the Down key triggers; the preview follows it to row 4.
			f.photoTable.getActionMap().get("selectNextRow").actionPerformed(new ActionEvent(f.photoTable, 0, null)); // Down
			assertEquals(4, f.getPreview().selectedIndex);
			f.frameSlider.setValue(1);
			assertEquals(1, f.getPreview().selectedIndex);
			f.dispose();
		});
	}
}
