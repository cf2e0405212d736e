/*
 * Checks failures in smoothing, in saving a photo's settings to a file, and in loading a settings
 * file that holds a bad value.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.Photo;
import unnamed.IntervalException;
import unnamed.PhotoException;
import unnamed.SmoothingSpline;

/** Error paths of the data model and the settings. */
class AppErrorsTest {
	@TempDir
	Path dir;

	@Test
	void smoothingRejectsBadBandwidthAndTooFewPoints() throws Exception {
		// Bandwidths of 0 and 1.5 are rejected at construction. Fit rejects a bandwidth of 0.3
		// over four points, and it rejects x and y of lengths 3 and 2.
		assertThrows(IntervalException.class, () -> new SmoothingSpline(0, 0, 1e-20));
		assertThrows(IntervalException.class, () -> new SmoothingSpline(1.5, 0, 1e-20));
		assertThrows(IntervalException.class, () -> new SmoothingSpline(0.3, 0, 1e-20).fit(new double[] {0, 1, 2, 3}, new double[] {1, 2, 3, 4}));
		assertThrows(IntervalException.class, () -> new SmoothingSpline(0.5, 0, 1e-20).fit(new double[] {0, 1, 2}, new double[] {1, 2}));
	}

	@Test
	void photoSettingsThatCannotBeWrittenGiveAPhotoException() throws Exception {
		Photo p = new Photo(new File(dir.toFile(), "a.jpg"));
		p.setValue(0.5);
		// The parent folder does not exist, so the write fails. A file in the existing temp folder
		// works, and its key joins the file name and the field name.
		assertThrows(PhotoException.class, () -> p.save(new File(dir.toFile(), "missing/settings.properties"), true));
		File ok = dir.resolve("s.properties").toFile();
		p.save(ok, true);
		assertTrue(Files.readString(ok.toPath()).contains("a.jpg.Value=0.5"));
	}

	@Test
	void badSettingsKeepTheirDefaults() throws Exception {
		File f = dir.resolve("settings.properties").toFile();
		// frameRate cannot be read as a number, so its earlier value must survive, while the valid
		// title is still taken.
		Files.writeString(f.toPath(), "frameRate=fast\ntitle=Dusk\n");
		System.setProperty("solvazo.settings", f.getPath());
		int rate = SolvaZoMain.frameRate;
		SolvaZoMain.getSettings().load();
		assertEquals(rate, SolvaZoMain.frameRate);
		assertEquals("Dusk", SolvaZoMain.title);
		// title is static, so it is cleared here to keep it out of later tests.
		SolvaZoMain.title = "";
	}
}
