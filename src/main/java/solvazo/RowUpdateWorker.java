/*
 * Background task that loads metadata for the chosen photo rows. It reads the row indices on the
 * event thread, loads each photo's metadata on the worker thread, queues a view refresh and two
 * cell updates per row, and reports progress. done() resets the status and clears the owner's
 * updating flag.
 */
package solvazo;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import solvazo.photo.Photo;
import solvazo.photo.PhotoList;

import unnamed.BackgroundTask;
import unnamed.LoadTexts;
import unnamed.ProgressTexts;

class RowUpdateWorker extends BackgroundTask<String, Void> {
        
	@Override
	protected void done() {
            // this code is executed when the worker is finished
            MainFrame.updateStatus(ProgressTexts.decode(""), "", 0, 0);
            owner.updating = false;
        }

	@Override
	protected String doInBackground() {
            // this code is executed in another thread (SwingWorker)
            // the table is read and told of changes on the event thread
            final int[][] selected = new int[1][];
            try {
                // invokeAndWait blocks until the table has been read, and the one-element array
                // carries the result out of the lambda. Zero or one selected row means all visible
                // rows are loaded.
                SwingUtilities.invokeAndWait(() -> {
                    if (owner.photoTable.getSelectedRowCount() <= 1) {
                        selected[0] = ((PhotoTableModel)owner.photoTable.getModel()).getVisibleRows();
                    } else {
                        selected[0] = owner.photoTable.getSelectedRows();
                    }
                });
            } catch (InterruptedException | InvocationTargetException e) {
                // An interrupted or failed read ends the task early without loading any photo.
                return LoadTexts.decode("");
            }
            final int[] rows = selected[0];
            
            PhotoList pl = owner.getSequence().getPhotos(rows);
            for (int i = 0; i < pl.size(); i++) {
                Photo photo = pl.get(i);
                photo.loadMetadata(SolvaZoMain.metadataReader, SolvaZoMain.metadataOptions, true);
                // rows[i] is taken as the row of the i-th photo, so getPhotos must return photos
                // in the order of rows.
                final int row = rows[i];
                SwingUtilities.invokeLater(() -> {
                    // update information panel
                    owner.refreshView();
                    // update the table model after loading the metadata
                    owner.tableModel.fireTableCellUpdated(row, 3);
                    owner.tableModel.fireTableCellUpdated(row, 2);
                });
                // Progress is reported as i of pl.size(), so with 4 photos the last report is 3 of
                // 4.
                MainFrame.updateStatus(LoadTexts.decode(""), Messages.getString(ProgressTexts.decode("")),
                        i, pl.size());
            }
            owner.setProgress(0); // reset progress bar
            return LoadTexts.decode("");
        }
        
	RowUpdateWorker(final MainFrame owner, String infoText, boolean cancellable) {
		super(infoText, cancellable);
		this.owner = owner;
	}

	final MainFrame owner;

}
