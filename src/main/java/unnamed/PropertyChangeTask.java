/*
 * Takes the newly shown folder from the event and records in the chooser's counts map how many
 * photo files that folder and each of its direct subfolders hold, raising the chooser's progress
 * by one per folder. done repaints the chooser so the new counts show.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.io.File;

/** Counts the photos of the folders in the folder that the browser now shows, then repaints the tree. */
public class PropertyChangeTask extends BackgroundTask<String, Void> {
	final HolderListener owner;
	final PropertyChangeEvent event;

	public PropertyChangeTask(HolderListener owner, String name, boolean cancellable, PropertyChangeEvent event) {
		super(name, cancellable);
		this.owner = owner;
		this.event = event;
	}

	@Override
	protected String doInBackground() {
		File dir = (File) event.getNewValue();
		// listFiles gives null for a folder it cannot list, and then only the folder itself is
		// counted; cancellation is checked between subfolders.
		File[] folders = dir.listFiles(File::isDirectory);
		FolderChooser tree = owner.fileChooser;
		count(tree, dir);
		if (folders != null) for (File f : folders) {
			if (isCancelled()) break;
			count(tree, f);
		}
		return getTaskName();
	}

	private void count(FolderChooser tree, File folder) {
		File[] photos = folder.listFiles(solvazo.photo.PhotoFileFilter.getInstance());
		// A folder that cannot be listed is recorded as holding 0 photos.
		tree.counts.put(folder, photos == null ? 0 : photos.length);
		tree.progress++;
	}

	@Override
	protected void done() { owner.fileChooser.repaint(); }
}
