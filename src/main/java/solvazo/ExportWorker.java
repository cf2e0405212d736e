/*
 * Saves one photo and writes its store into the given output directory, then exports the indexed
 * entry if it is not exported yet. It follows the same steps as the row export but takes its
 * directory and index from the constructor. It reports through the ProgressHost's log. The done
 * method does nothing, so any view refresh is left to the code that runs the worker. An interrupt
 * during export ends the task early, while other export errors are logged.
 */
package solvazo;

import com.twelvemonkeys.util.WeakWeakMap;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.ExportText;
import unnamed.ObjectStore;
import unnamed.PhotoException;
import unnamed.StoreWriter;

import solvazo.photo.Photo;

class ExportWorker extends BackgroundTask<String, Void> {
	final ProgressHost owner;
	@Override
	protected String doInBackground() {
		ObjectStore store = photo.getStore();
		// If the photo has no store, loading it first gives the writer below something to write.
		if (store==null) {
			photo.load();
			store = photo.getStore();
		}
		try {
			photo.save(SolvaZoMain.getSettingsFile(),true);
		} catch (PhotoException e) {
			owner.app.log.error(""+photo.getName());
		}
		File target = new File(outputDir+File.separator+photo.getFileName());
		StoreWriter.write(target,store);
		// The photo is marked clean once its store is written, before export runs.
		photo.setDirty(false);
		try {
			if (!photo.isExported(index))
				photo.export(index,false,true);
		} catch (InterruptedException e) {
			return WeakWeakMap.b(""); // interrupted
		} catch (Exception e) {
			owner.app.log.error(ExportText.decode(""));
		}
		return WeakWeakMap.b("");
	}

	@Override
	public void done() {
	}
	
	ExportWorker(ProgressHost owner,String label,boolean mayCancel,Photo photo,File outputDir,int index) {
		super(label,mayCancel);
		this.owner = owner;
		this.photo = photo;
		this.outputDir = outputDir;
		this.index = index;
	}

	final Photo photo;
	final File outputDir;
	final int index;
}
