/*
 * A background task that clears the crop and adjustment values of photos one row at a time, with
 * progress shown, and then refreshes the previews. done then sets the photos' status codes, resets
 * the current photo and syncs the preview panels. The finally block of doInBackground always
 * re-enables the buttons and clears the busy flag, even when a step throws, and any failure is
 * logged rather than passed on.
 */
package solvazo;

import javax.swing.JOptionPane;

import solvazo.photo.CropRegion;
import solvazo.photo.Photo;
import unnamed.BackgroundTask;
import unnamed.Dialogs;
import unnamed.FileTransformTool;
import unnamed.ImageAdjustment;
import unnamed.LineSegment;

/**
 * Resets the crop and adjustment settings of the selected photos, or of all
 * rows when at most one row is selected, in the background.
 */
class ResetAdjustmentsTask extends BackgroundTask<String, Void> {
	final MainFrame app;

	@Override
	protected String doInBackground() {

		try {
			MainFrame.showProgress(LineSegment.decodeText(""), "", 0, 0);
			int[] rows;
			// With zero or one selected row every row of the model is reset; only a selection of
			// two or more rows limits the reset to those rows.
			if (app.photoTable.getSelectedRowCount() <= 1) {
				rows = ((PhotoTableModel)app.photoTable.getModel()).getAllRows();
			} else {
				rows = app.photoTable.getSelectedRows();
			}

			// Set when any photo lacks metadata; it does not stop the loop and only triggers one
			// error dialog after the loop.
			boolean processingError = false;

			for (int j = 0; j < rows.length; j++) {
				// Checked before each row, so a cancel leaves the earlier rows reset and the later
				// ones untouched; the preview refresh after the loop still runs.
				if (Thread.currentThread().isInterrupted() || isCancelled())
					break;

				//Update the current and total number of images for this Task in the interface
				MainFrame.showProgress(FileTransformTool.xorString(""), Localizer.get(LineSegment.decodeText("")), j, rows.length);

				// Table row indexes are used directly as indexes into app.photos.
				final Photo photo = app.photos.get(rows[j]);
				//Crop region built from the photo's metadata
				CropRegion cr = new CropRegion(photo.getMetadata().getWidth(),photo.getMetadata().getHeight(),
						photo.getMetadata().getRotation(),photo.getMetadata().getHeight(),photo.isMirrored());
				if (!photo.isMetadataComplete()) {
					//Some of the metadata values are missing
					processingError = true;
				}
				if (!cr.matches(photo.getMetadata())) {
					//The photo's settings differ, so mark it as modified
					photo.markModified();
				}
				// The cast gives the null argument the type ImageAdjustment for overload
				// resolution.
				photo.setAdjustment((ImageAdjustment)null);

				photo.setExposure(null);
				photo.setWhiteBalance(null);
				photo.setContrast(null);
				photo.setSaturation(null);
				photo.setSharpness(null);

				((PhotoTableModel)app.photoTable.getModel()).fireTableRowsUpdated(rows[j], rows[j]);
				// The histogram is redrawn after every row, not once at the end.
				app.refreshHistogram();

			}
			//Reset
			MainFrame.showProgress(FileTransformTool.xorString(""), "", 0, 0);

			app.updatePreview(app.photos.needsFullPreview(rows));
			app.refreshPreview();
			app.refreshCachedPreview();

			// The dialog comes after the previews are refreshed, and only once per run however
			// many photos lacked metadata.
			if (processingError) {
				Dialogs.showMessageDialog(app, Localizer.get(LineSegment.decodeText("")),
						Localizer.get(FileTransformTool.xorString("")), JOptionPane.ERROR_MESSAGE);
			}


		} catch (Throwable ex) {
			MainFrame.logger.error(LineSegment.decodeText(""), ex);
		} finally {
			//Re-enable all the buttons.
			app.enableButtons();
			// Runs on a normal finish, on cancel and on any Throwable, so the window is not left
			// busy.
			app.setBusy(false);
		}
		return FileTransformTool.xorString("");
	}

	@Override
	protected void done() {

		// With an empty list nothing is refreshed.
		if (app.photos.size() > 0) {
			app.photos.get(0).setStatus(4);
			app.refreshCropPanel();

			app.updateBuffering();

			app.updatePreview(app.highQualityToggle.isSelected());

			//Enable Preview sliders
			app.previewControls.slider.setEnabled(true);
			app.photos.getCurrent().reset();
			app.photos.getCurrent().setStatus(1);
			//Sync the preview panels again.
			app.syncPreviews();


		}
	}


	/**
	 * The name and the cancellable flag go to BackgroundTask.
	 */
	ResetAdjustmentsTask(MainFrame app, String name, boolean cancellable) {
		super(name, cancellable);
		this.app = app;
	}  // end of constructor
}
