/*
 * Lets the user pick image files, remembers each one in its own list and queues one
 * ProcessFileWorker per file on the shared TaskQueue. reload queues a FileCheckTask for every
 * remembered file. check drops a file from the list once it is no longer a readable image.
 * loadFile appends a new Photo to the main frame's photo list and records the file's path in the
 * list's properties. check and getFiles synchronize on the file list, and loadFile synchronizes on
 * the photo list.
 */
package solvazo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;

import org.apache.log4j.Logger;

import solvazo.photo.Photo;
import solvazo.photo.PhotoFileFilter;
import unnamed.TaskQueue;

/** Adds single image files to the open sequence (menu commands "load" and "reload"). */
class FileLoader {
	final MainFrame app, frame, view;
	final Logger log = MainFrame.log;
	private final List<File> files = new ArrayList<>();
	private int loadedCount;

	FileLoader(MainFrame app) {
		this.app = frame = view = app;
	}

	/** Asks for image files and adds each to the sequence in the background. */
	void load() {
		JFileChooser fc = new JFileChooser(app.photoList.getFolder());
		fc.setMultiSelectionEnabled(true);
		fc.setFileFilter(new javax.swing.filechooser.FileFilter() {
			public boolean accept(File f) { return f.isDirectory() || PhotoFileFilter.getInstance().accept(f); }
			public String getDescription() { return Localizer.get("Images"); }
		});
		if (fc.showOpenDialog(app) != JFileChooser.APPROVE_OPTION) return;
		for (File f : fc.getSelectedFiles()) {
			files.add(f);
			TaskQueue.getInstance().submit(new ProcessFileWorker(this, f.getName(), true, f));
		}
	}

	/** Checks the added files again and shows those that are still there. */
	void reload() {
		// Iterates over a copy, because check may remove entries from the list while the tasks
		// run.
		for (File f : new ArrayList<>(files)) TaskQueue.getInstance().submit(new FileCheckTask(this, f.getName(), true, f));
	}

	/** Whether a file is still a readable image; one that is not is dropped from the list. */
	boolean check(File f) {
		boolean ok = f.canRead() && PhotoFileFilter.getInstance().accept(f);
		if (!ok) synchronized (files) { files.remove(f); }
		return ok;
	}

	File[] getFiles() {
		synchronized (files) { return files.toArray(new File[0]); }
	}

	int getLoadedCount() { return loadedCount; }

	/** Adds the photo of a file at the end of the sequence. */
	void loadFile(File f) {
		Photo p = new Photo(f);
		// The current list size becomes the new photo's index, so it takes the next position.
		p.init(app.photoList.size(), false, true);
		synchronized (app.photoList) { app.photoList.add(p); }
		app.photoList.getProperties().addEntry(com.drew.tools.ProcessAllImagesInFolderUtility.b(""), f.getPath());
		loadedCount++;
	}
}
