/*
 * Saves and exports one photo for a given table row, off the event thread. It makes sure the
 * photo's store is loaded, then saves the photo against the settings file. It writes the store
 * into the output directory under the photo's file name and marks the photo clean. It exports the
 * row only if it is not yet exported. Afterwards done repaints that single table row and refreshes
 * the view.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.KeyNames;
import unnamed.ObjectStore;
import unnamed.PhotoException;
import unnamed.StoreWriter;
import unnamed.StringTable;

import solvazo.photo.Photo;

class ExportRowTask extends BackgroundTask<String,Void> {
	ExportRowTask(MainFrame app,String label,boolean mayCancel,Photo photo,int row) {
		super(label,mayCancel);
		this.app = app;
		this.photo = photo;
		this.row = row;
	}
	
	final MainFrame app;
	final Photo photo;
	final int row;
	
	@Override
	protected String doInBackground() {
		ObjectStore store = photo.getStore();
		// The store is loaded on demand when the photo has none yet.
		if (store==null) {
			photo.load();
			store = photo.getStore();
		}
		try {
			photo.save(SolvaZoMain.getInstance().getSettingsFile(),true);
		} catch (PhotoException e) {
			e.printStackTrace();
		}
		File target = new File(app.outputDir()+File.separator+photo.getFileName());
		StoreWriter.write(target,store);
		photo.setDirty(false);
		try {
			if (!photo.isExported(row)) {
				photo.export(row,false,true);
			}
		} catch (InterruptedException e) {
			return KeyNames.decode(""); // interrupted
		} catch (Exception e) {
			app.log.error(StringTable.decode(""));
		}
		return KeyNames.decode("");
	}
	@Override
	public void done() {
		// Only this row is updated, so other rows keep their rendering.
		app.getTableModel().fireTableRowsUpdated(row,row);
		app.refreshView();
	}
}
