/*
 * Rereads file metadata for each photo in a list as a background task, dropping photos whose file
 * has disappeared. Each photo keeps its previous kelvin, tint and vibrance and can get a new
 * label. After the pass, the session is updated, photos whose crop region changed are recomputed,
 * and the session is saved. done() then hides progress, schedules an ApplyOptionWorker and
 * refreshes the window's buttons, preview and table.
 */
package solvazo;

import java.io.File;

import solvazo.photo.CropRegion;
import solvazo.photo.Photo;
import solvazo.photo.PhotoList;
import unnamed.BackgroundTask;
import unnamed.MessageKeys;
import unnamed.Separators2;

class PhotoUpdateTask extends BackgroundTask<String, Void> {

	/**
	 * Changed in place: entries whose file no longer exists are removed from it.
	 */
	final PhotoList photos;
	final String label;
	final MainFrame window;
	
	PhotoUpdateTask(final MainFrame window, String taskName, boolean cancellable, final PhotoList photos, final String label) {
		super(taskName, cancellable);
		this.window = window;
		this.photos = photos;
		this.label = label;
	}

	@Override
	protected String doInBackground() {
		
		try {
			
			MainFrame.showProgress(Separators2.value(""), "", 0, 0);
			boolean cropChanged = false;
			
			// Filled by current position: if B in A,B,C is missing, C's old region goes to index 1
			// and slot 2 stays null, which the second loop skips.
			CropRegion[] oldRegions = new CropRegion[photos.size()];
	
			for (int i = 0; i < photos.size(); i++) 
			{
	
				// Cancelling only ends the first loop; the session update, crop check and save
				// below still run.
				if (Thread.currentThread().isInterrupted()
						|| isCancelled()) {
					break;
				}
	
				Photo photo = photos.get(i);
	
				File currentFile = photo.getFile();
	
				// skip file
				if (!currentFile.exists()) {
					// The row is removed from the table as well, and i is decreased so the photo
					// that moved into slot i is checked next.
					photos.remove(i);
					window.getTableModel()
							.fireTableRowsDeleted(i, i);
					i--;
					continue;
				}
				
				// store old values
				oldRegions[i] = photo.getCropRegion();
				// These three values are saved before the read and restored after it, so whatever
				// the metadata holds for them does not replace the current values.
				double oldKelvin = photo.getKelvin();
				double oldTint = photo.getTint();
				double oldVibrance = photo.getVibrance();
				
				window.metadataReader.read(currentFile, photo);
				
				photo.setKelvin(oldKelvin);
				photo.setTint(oldTint);
				photo.setVibrance(oldVibrance);

				// A null label leaves each photo's existing label unchanged.
				if (label != null) {
					photo.setLabel(label);
				}
				
				MainFrame.showProgress(MessageKeys.value(""), Localizer.translate(Separators2.value("")), i, window.photoList.size());
				
				((PhotoTableModel)window.photoTable.getModel()).fireTableRowsUpdated(i, i);
				
				window.updateTitle();
			}
			
			
			
			window.updateSession(false, window.getSession());
			for (int i = 0; i < photos.size(); i++) 
			{	
				Photo photo = photos.get(i);
				MainFrame.showProgress(MessageKeys.value(""), Localizer.translate(Separators2.value("")), i, window.photoList.size());
				
				if(photo!=null && photo.getCropRegion()!=null && oldRegions!=null && oldRegions[i]!=null)
				{
					if(!photo.getCropRegion().matches(oldRegions[i]))
					{
						window.photoList.get(i).updateCrop();							
						cropChanged = true;
					}
				}
			}
			
			window.getSession().save();
			window.updateCharts();
		}
		catch (Throwable ex)
		{
			MainFrame.logger.error(MessageKeys.value(""), ex);
		}
		
		
		return Separators2.value("");
	}

	@Override
	protected void done() {
		MainFrame.showProgress(MessageKeys.value(""), "", 0, 0);
		window.hideProgress();

		window.optionWorker = new ApplyOptionWorker(this, Separators2.value(""), true);
		MainFrame.taskRunner.schedule(window.optionWorker);

		window.updateButtons();
		window.setLoading(false);

		window.refreshPreview();

		window.repaintTable();

		
		
	}

}
