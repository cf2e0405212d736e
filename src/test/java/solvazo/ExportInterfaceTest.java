/*
 * Places an LRTInterface.txt that names the current interfaceVersion in the SolvaZo folder under
 * SolvaZoMain.dataPath. It checks that InterfaceWatcher consumes and deletes the file and that the
 * thread is still alive afterwards.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExportInterfaceTest {
	@TempDir
	Path tmp;

	/** A dropped interface file of the right version is read and removed, and the watcher goes on watching. */
	@Test
	void readsAndRemovesTheInterfaceFile() throws Exception {
		// dataPath is static, and pointing it at the temp folder keeps the watcher away from the
		// real data folder.
		SolvaZoMain.dataPath = tmp.toString();
		File f = tmp.resolve("SolvaZo").resolve("LRTInterface.txt").toFile();
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), "version " + SolvaZoMain.interfaceVersion + "\n");
		InterfaceWatcher w = new InterfaceWatcher(null);
		// Made a daemon so the still-running watcher cannot keep the JVM alive after the tests.
		w.setDaemon(true);
		w.start();
		// Waits at most 50 × 100 ms = 5 s for the file to disappear.
		for (int i = 0; i < 50 && f.exists(); i++) Thread.sleep(100);
		assertFalse(f.exists());
		assertTrue(w.isAlive());
	}
}
