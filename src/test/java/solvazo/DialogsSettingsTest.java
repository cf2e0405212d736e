/*
 * Sets the static settings on SolvaZoMain, saves them to the file named by the solvazo.settings
 * system property, overwrites them in memory, and checks that load() brings every value back. A
 * second pass writes a file by hand with one unreadable entry and one valid entry. A last pass
 * saves to a bare file name that has no folder part.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The settings that the Settings and time-slice dialogs edit survive a restart (save, then load at the next start). */
class DialogsSettingsTest {
	@TempDir
	Path dir;

	@Test
	void savedSettingsAreReadBackAndBadValuesKeepTheCurrentOnes() throws Exception {
		// The sub folder does not exist yet. The later load only finds the saved values if save()
		// created that folder.
		Path file = dir.resolve("sub").resolve("settings.properties");
		System.setProperty("solvazo.settings", file.toString());
		SolvaZoMain.interval = 17;
		SolvaZoMain.speedFactor = 2.5f;
		SolvaZoMain.cameraVersion = 6.6;
		SolvaZoMain.title = "Dawn over the bay";
		SolvaZoMain.autoNumber = true;
		SolvaZoMain.fadeValue = 40;
		SolvaZoMain.getSettings().save();

		SolvaZoMain.interval = 5;
		SolvaZoMain.speedFactor = 1f;
		SolvaZoMain.cameraVersion = 0;
		SolvaZoMain.title = "";
		SolvaZoMain.autoNumber = false;
		SolvaZoMain.fadeValue = 0;
		SolvaZoMain.getSettings().load();
		assertEquals(17, SolvaZoMain.interval);
		assertEquals(2.5f, SolvaZoMain.speedFactor);
		assertEquals(6.6, SolvaZoMain.cameraVersion);
		assertEquals("Dawn over the bay", SolvaZoMain.title);
		assertTrue(SolvaZoMain.autoNumber);
		assertEquals(40, SolvaZoMain.fadeValue);

		// "often" cannot be read as a number, so load() keeps the interval of 17 it already holds.
		// fadeValue=12 is still applied.
		Files.writeString(file, "interval=often\nfadeValue=12\n");
		SolvaZoMain.getSettings().load();
		assertEquals(17, SolvaZoMain.interval);
		assertEquals(12, SolvaZoMain.fadeValue);

		// getParentFile() of this relative name is null, so save() has to write the file in the
		// working directory. The process id keeps the name different between concurrent runs.
		java.io.File bare = new java.io.File("settings-" + ProcessHandle.current().pid() + ".properties"); // no folder part
		System.setProperty("solvazo.settings", bare.getPath());
		try {
			SolvaZoMain.getSettings().save();
			assertTrue(bare.isFile());
		} finally {
			// The file is removed in finally, so it is gone from the working directory even when
			// the assertion fails.
			bare.delete();
		}
	}
}
