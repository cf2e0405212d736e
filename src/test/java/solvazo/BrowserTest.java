/*
 * Drives the running program's main window through its folder browser, all inside one temporary
 * directory. start points the settings file and the last folder into that directory, launches the
 * program on the Swing thread and waits for the file tree to show; close shuts the program down
 * after every test has run. Each test builds its own folders with folder, acts on the Swing
 * thread, and then polls with waitFor, because folder loads and dialogs finish later. All tests
 * share the one MainFrame f, so whatever folder or state one test leaves open is where the next
 * test starts.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.FolderSettings;
import unnamed.ImportFilesDialog;
import unnamed.RecentFilesDialog;

/** The folder browser of the running program and its file operations (needs a display: run under Xvfb). */
class BrowserTest {
	/**
	 * Being static, the directory is made once for the whole class, so each test uses folder names
	 * of its own.
	 */
	@TempDir
	static Path dir;
	static MainFrame f;

	/**
	 * Creates dir/name, or reuses it, and writes each named file into it. A .png name gets a real
	 * 4×3 RGB image the program can read; any other name gets its own name as text, so "a.xmp"
	 * holds "a.xmp", which the metadata test checks later.
	 */
	static File folder(String name, String... files) throws Exception {
		File d = Files.createDirectories(dir.resolve(name)).toFile();
		for (String n : files) {
			if (n.endsWith(".png")) ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", new File(d, n));
			else Files.writeString(new File(d, n).toPath(), n);
		}
		return d;
	}

	/**
	 * Polls up to 100 times with 100 ms sleeps, about ten seconds in all, and stops as soon as c
	 * is true. The final call turns a timeout into an assertion failure, so c must give the same
	 * answer when it is asked twice.
	 */
	static void waitFor(Callable<Boolean> c) throws Exception {
		for (int i = 0; i < 100 && !c.call(); i++) Thread.sleep(100);
		assertTrue(c.call());
	}

	@BeforeAll
	static void start() throws Exception {
		// Set before start runs, so the program already sees it when it starts.
		System.setProperty("solvazo.settings", dir.resolve("settings.properties").toString());
		// Before start runs, an empty folder under the temporary directory is given as the last
		// folder.
		SolvaZoMain.lastFolderPath = folder("start").getPath();
		// invokeAndWait blocks until start returns on the event thread, so mainFrame is only read
		// afterwards.
		SwingUtilities.invokeAndWait(() -> SolvaZoMain.start(new String[0]));
		f = SolvaZoMain.mainFrame;
		waitFor(() -> f.fileTree != null && f.fileTree.isShowing());
	}

	@AfterAll
	static void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> SolvaZoMain.getInstance().onClose());
	}

	@Test
	void choosingAFolderInTheBrowserLoadsItsPhotos() throws Exception {
		File photos = folder("photos", "b.png", "a.png", "notes.txt");
		// The new filter is made and then dropped; the row count checked below still counts only
		// the browser's PNGs.
		new solvazo.photo.PhotoFileFilter("other_"); // a filter of its own leaves the browser's alone
		SwingUtilities.invokeAndWait(() -> f.fileTree.setDirectory(photos));
		// Only the two PNGs become rows and notes.txt is left out, so a count of 2 shows the
		// filtering.
		waitFor(() -> photos.equals(f.photoList.getFolder()) && f.getTableModel().getRowCount() == 2);
		// a.png is row 0 even though b.png was written first.
		assertEquals("a.png", f.photoList.get(0).getName());
		assertEquals(photos, ((unnamed.FileTreeModel) f.fileTree.getUI()).getSelectedFile());
		// invokeAndWait rethrows any exception raised in this block, so a failure to paint or
		// update fails the test.
		SwingUtilities.invokeAndWait(() -> { // a tree on a black background draws its rows
			unnamed.FolderChooser dark = new unnamed.FolderChooser(f.fileTree);
			dark.setBackground(java.awt.Color.BLACK);
			dark.updateUI();
		});
	}

	@Test
	void filesAndSidecarsAreCopiedAndMovedBetweenFolders() throws Exception {
		File from = folder("from", "a.png", "a.xmp", "b.png"), to = folder("to");
		// run is called on the test thread, so the copy is finished before the asserts run. The
		// first boolean after the target folder selects copy (false) or move (true), as the
		// asserts below show.
		new CopyFilesWorker(f, "copy", true, new Vector<>(List.of(new File(from, "a.png"))), to, false, false, false, false, 0, false).run();
		new CopyFilesWorker(f, "move", true, new Vector<>(List.of(new File(from, "b.png"))), to, true, false, false, false, 0, false).run();
		assertTrue(new File(to, "a.png").isFile() && new File(from, "a.png").isFile());
		assertTrue(new File(to, "b.png").isFile() && !new File(from, "b.png").exists());
		Files.delete(new File(to, "b.png").toPath());
		// Also run directly; afterwards to/a.xmp must hold the text that folder wrote into
		// from/a.xmp.
		new MetadataCopyWorker(f, "metadata", true, from, to).run();
		assertEquals("a.xmp", Files.readString(new File(to, "a.xmp").toPath()));
	}

	@Test
	void recentAndImportListsDropFilesThatAreGone() throws Exception {
		File d = folder("recent", "a.png", "b.txt", "gone.png"), gone = new File(d, "gone.png");
		// Opened as gone, b.txt, a.png; the expected list below is a.png, b.txt, which is the
		// reverse order without the deleted file, so the newest file comes first.
		for (String n : new String[] {"gone.png", "b.txt", "a.png"}) f.openFile(new File(d, n), false);
		Files.delete(gone.toPath());
		SwingUtilities.invokeAndWait(() -> f.fileTree.select(d));
		SolvaZoMain.setFolder(dir.toString()); // exports go elsewhere: d is no output folder, loaded or not
		// invokeLater lets the test thread go on and look for the dialog while it is open.
		SwingUtilities.invokeLater(() -> new OpenRecentListener(f).actionPerformed(null));
		RecentFilesDialog recent = (RecentFilesDialog) waitForDialog(RecentFilesDialog.class);
		SolvaZoMain.setFolder("");
		List<String> kept = List.of(new File(d, "a.png").getPath(), new File(d, "b.txt").getPath());
		// The stored recent list for d has lost the deleted file as well, not only the list shown
		// in the dialog.
		assertEquals(kept, Arrays.asList(FolderSettings.getRecentFiles(d)));
		assertEquals(kept, listOf(recent.list.getModel()));
		SwingUtilities.invokeAndWait(recent::dispose);

		String key = com.drew.tools.ProcessAllImagesInFolderUtility.b("");
		// The properties edited below belong to the loaded folder, so d must be loaded first.
		waitFor(() -> d.equals(f.photoList.getFolder()));
		File extra = folder("extra", "x.png").listFiles()[0];
		SwingUtilities.invokeAndWait(() -> {
			// One path that exists and one that was deleted above.
			f.photoList.getProperties().addEntry(key, extra.getPath());
			f.photoList.getProperties().addEntry(key, gone.getPath());
		});
		SwingUtilities.invokeLater(() -> new ImportFilesListener(f).actionPerformed(null));
		ImportFilesDialog imp = (ImportFilesDialog) waitForDialog(ImportFilesDialog.class);
		assertEquals(List.of(extra.getPath()), listOf(imp.list.getModel()));
		// Opening the import dialog pruned the stored entries too, leaving only extra.
		assertEquals(List.of(extra.getPath()), Arrays.asList(f.photoList.getProperties().getList(key)));
		// Finds the button by its localized label anywhere in the content pane and clicks it.
		SwingUtilities.invokeAndWait(() -> button(imp.getContentPane(), Localizer.get("Import")).doClick());
		// d loads only a.png as a photo, so two rows with extra as row 1 means the import appended
		// it.
		waitFor(() -> f.getTableModel().getRowCount() == 2 && f.photoList.get(1).getFile().equals(extra));
	}

	@Test
	void afterEachAnswerOfTheUnsavedChangesQuestionTheTableWorksAndTheBrowserShowsTheOpenFolder() throws Exception {
		File a = folder("unsavedA", "a.png"), b = folder("unsavedB", "b.png"), c = folder("unsavedC", "c.png");
		SwingUtilities.invokeAndWait(() -> f.fileTree.setDirectory(a));
		waitFor(() -> a.equals(f.photoList.getFolder()));
		// YES (0) and the other answer open the chosen folder, closing the question keeps the open one
		Object[][] cases = {{"YES", b, b}, {"", c, c}, {null, a, c}};
		for (Object[] k : cases) {
			f.photoList.get(0).setColumnValue(solvazo.photo.Photo.VALUE, 0.5); // an unsaved change
			// invokeLater, because the question blocks the call that asks it.
			SwingUtilities.invokeLater(() -> f.fileTree.setDirectory((File) k[1]));
			Window[] question = new Window[1];
			// The question is found as a showing JDialog whose first content component is a
			// JOptionPane.
			waitFor(() -> {
				for (Window w : Window.getWindows())
					if (w.isShowing() && w instanceof javax.swing.JDialog && ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane) question[0] = w;
				return question[0] != null;
			});
			SwingUtilities.invokeAndWait(() -> {
				// WINDOW_CLOSING acts like a click on the window's close box.
				if (k[0] == null) question[0].dispatchEvent(new java.awt.event.WindowEvent(question[0], java.awt.event.WindowEvent.WINDOW_CLOSING));
				else button(question[0], (String) k[0]).doClick();
			});
			waitFor(() -> k[2].equals(f.photoList.getFolder()) && !question[0].isShowing());
			// The tree must follow the folder that is actually open, and the table and slider must
			// be enabled again.
			waitFor(() -> k[2].equals(((unnamed.FileTreeModel) f.fileTree.getUI()).getSelectedFile()) && f.photoTable.isEnabled() && f.frameSlider.isEnabled());
		}
		// Clears the last unsaved change so that later folder changes do not ask the question.
		f.photoList.clearModified();
	}

	@Test
	void cancellingARunningJobWithoutACurrentTaskGoesOnWithoutAnError() throws Exception {
		File a = folder("runningA", "a.png"), b = folder("runningB", "b.png");
		SwingUtilities.invokeAndWait(() -> f.fileTree.setDirectory(a));
		waitFor(() -> a.equals(f.photoList.getFolder()));
		// The case under test: a job runs while there is no current task.
		f.currentTask = null;
		CountDownLatch hold = new CountDownLatch(1);
		// The job blocks on hold, so it is still running when the question is answered.
		MainFrame.jobs.submit(new unnamed.BackgroundTask<String, Void>(unnamed.ChooserText.decode(""), true) { // the job the question is about
			@Override
			protected String doInBackground() throws Exception {
				hold.await(20, TimeUnit.SECONDS);
				return null;
			}
		});
		// A thread-safe list, because the handler adds to it from other threads while the test
		// thread reads it.
		List<Throwable> thrown = new java.util.concurrent.CopyOnWriteArrayList<>();
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e)); // the event thread's errors
		SwingUtilities.invokeLater(() -> f.fileTree.setDirectory(b));
		Window[] question = new Window[1];
		waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof javax.swing.JDialog && ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane) question[0] = w;
			return question[0] != null;
		});
		SwingUtilities.invokeAndWait(() -> button(question[0], "YES").doClick());
		hold.countDown();
		CountDownLatch settled = new CountDownLatch(1); // the jobs queued by the answer have run
		// A job queued after the ones the answer queued; waiting on settled gives those jobs time
		// to run.
		unnamed.TaskQueue.getInstance().execute(settled::countDown);
		assertTrue(settled.await(20, TimeUnit.SECONDS));
		// invokeAndWait runs after the events queued before it, so any error they throw is caught
		// before the old handler comes back.
		SwingUtilities.invokeAndWait(() -> Thread.setDefaultUncaughtExceptionHandler(handler));
		assertEquals(List.of(), thrown);
	}

	/**
	 * Searches c's components depth-first and returns the first AbstractButton whose text equals
	 * text, or null. A null makes the caller's doClick throw, which fails the test.
	 */
	static javax.swing.AbstractButton button(java.awt.Container c, String text) {
		for (java.awt.Component x : c.getComponents()) {
			if (x instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton) x).getText())) return (javax.swing.AbstractButton) x;
			javax.swing.AbstractButton b = x instanceof java.awt.Container ? button((java.awt.Container) x, text) : null;
			if (b != null) return b;
		}
		return null;
	}

	/**
	 * Copies the model into an unmodifiable list; List.of throws if an element is null.
	 */
	static List<String> listOf(javax.swing.ListModel<String> m) {
		String[] s = new String[m.getSize()];
		for (int i = 0; i < s.length; i++) s[i] = m.getElementAt(i);
		return List.of(s);
	}

	/**
	 * Polls for a showing window of the given class; if there are several, the last one in
	 * getWindows order wins.
	 */
	static Window waitForDialog(Class<?> type) throws Exception {
		Window[] found = new Window[1];
		waitFor(() -> {
			for (Window w : Window.getWindows()) if (type.isInstance(w) && w.isShowing()) found[0] = w;
			return found[0] != null;
		});
		SwingUtilities.invokeAndWait(() -> { }); // the fields that the event thread set are seen from here on
		return found[0];
	}
}
