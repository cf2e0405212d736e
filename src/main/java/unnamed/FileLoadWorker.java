/*
 * Background loader: doInBackground passes the file to the main window's host off the event
 * thread. done then runs on the event thread, lists the file's folder and clears the progress
 * display.
 */
package unnamed;

import java.io.File;

import javax.swing.SwingWorker;

import solvazo.MainFrame;

/** Reads the photos of a file's folder in the background and shows them in the main window. */
public class FileLoadWorker extends SwingWorker<Void, Void> {
	final File file;

	public FileLoadWorker(File file) { this.file = file; }

	@Override
	protected Void doInBackground() {
		MainFrame.instance.host.load(file);
		return null;
	}

	@Override
	protected void done() {
		// A folder is listed as it is, while a file is listed through the parent of its absolute
		// path, so a relative name with no parent part still yields a folder.
		MainFrame.instance.loadFiles(file.isDirectory() ? file : file.getAbsoluteFile().getParentFile(), false);
		MainFrame.setProgress("", "", 0, 0);
	}
}
