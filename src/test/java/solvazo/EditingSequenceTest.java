package solvazo;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.Photo;
import solvazo.photo.PhotoList;
import unnamed.PresetItem;

/** Smoothing with undo, offsets and presets over a PhotoList (needs a display: run under Xvfb). */
class EditingSequenceTest {
	@TempDir
	Path dir;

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
				l.get(i).setValue(0.3 + 0.01 * i + (i % 2 == 0 ? 0.05 : -0.05)); // a ramp with flicker
			}
			f.setPhotos(l);
			Object[] values = column(l, Photo.VALUE);
			f.applyToPhotos(l, true);
			Object[] smoothed = column(l, Photo.SMOOTHED);
			assertNotNull(smoothed[5]);
			assertNotEquals(values[5], l.get(5).getValue());
			f.undo();
			assertArrayEquals(values, column(l, Photo.VALUE));
			assertArrayEquals(new Object[20], column(l, Photo.SMOOTHED));
			f.redo();
			assertArrayEquals(smoothed, column(l, Photo.SMOOTHED));
		});
	}

	@Test
	void offsetsAndPresetsSetTheAdjustmentColumns() throws Exception {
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
		new ApplyOffsetTask(f[0], "offset", true, PhotoTableModel.offset + Photo.EXPOSURE, false).doInBackground();
		for (Photo p : l) { // the six adjustment columns together
			assertEquals(1.5, p.getColumnValue(Photo.EXPOSURE));
			assertEquals(0.5, p.getColumnValue(Photo.rangeStart + 5));
		}
		SwingUtilities.invokeAndWait(() -> f[0].photoTable.setRowSelectionInterval(1, 1)); // selectedOnly: the selected row keeps its values
		new ApplyOffsetTask(f[0], "offset", true, PhotoTableModel.offset + Photo.CONTRAST, true).doInBackground();
		assertArrayEquals(new Object[] {2.0, 1.5, 2.0}, column(l, Photo.EXPOSURE));

		Path preset = dir.resolve("preset.properties");
		Files.writeString(preset, Photo.EXPOSURE + " = 0.25\n" + Photo.SATURATION + " = -1\n");
		new ApplyPresetWorker(f[0], "preset", true, l, new PresetItem(preset.toFile())).doInBackground();
		assertArrayEquals(new Object[] {0.25, 0.25, 0.25}, column(l, Photo.EXPOSURE));
		assertArrayEquals(new Object[] {-1.0, -1.0, -1.0}, column(l, Photo.SATURATION));
		assertArrayEquals(new Object[] {1.0, 0.5, 1.0}, column(l, Photo.CONTRAST));
	}
}
