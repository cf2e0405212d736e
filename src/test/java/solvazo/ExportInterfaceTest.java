package solvazo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import javax.swing.SwingUtilities;

import solvazo.photo.Photo;
import solvazo.photo.PhotoList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExportInterfaceTest {
	@TempDir
	Path tmp;

	/** A dropped interface file of the right version is read and removed, and the watcher goes on watching. */
	@Test
	void readsAndRemovesTheInterfaceFile() throws Exception {
		SolvaZoMain.dataPath = tmp.toString();
		File f = tmp.resolve("SolvaZo").resolve("LRTInterface.txt").toFile();
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), "version " + SolvaZoMain.interfaceVersion + "\n");
		InterfaceWatcher w = new InterfaceWatcher(null);
		w.setDaemon(true);
		w.start();
		for (int i = 0; i < 50 && f.exists(); i++) Thread.sleep(100);
		assertFalse(f.exists());
		assertTrue(w.isAlive());
	}

	/** An encoder that writes much to its error output before it ends its output does not stop the command. */
	@Test
	void anEncoderCommandWithMuchErrorOutputEnds() throws Exception {
		File script = tmp.resolve("encoder.sh").toFile();
		Files.writeString(script.toPath(), "#!/bin/sh\nhead -c 300000 /dev/zero | tr '\\0' e >&2\necho done\n");
		script.setExecutable(true);
		SolvaZoMain.encoderPath = script.getPath();
		SolvaZoMain main = new SolvaZoMain(new String[0]);
		MainFrame[] f = new MainFrame[1];
		SwingUtilities.invokeAndWait(() -> {
			f[0] = SolvaZoMain.mainFrame = new MainFrame(main);
			PhotoList l = new PhotoList();
			l.add(new Photo(tmp.resolve("a.jpg").toFile()));
			f[0].setPhotos(l);
		});
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> new BatchConvertTask(f[0], "convert", true, "x", false).doInBackground());
	}
}
