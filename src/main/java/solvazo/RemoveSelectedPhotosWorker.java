/*
 * Works through the selected rows. For each photo it clears the modified flag and, when a
 * CropRegion rebuilt from the crop's edges and lock flag does not match the crop, resets it. On
 * completion it resets the list state, sets the toolbar buttons and asks a yes/no question. Only
 * the first option calls removePhotos with the owner's whole photo list and then
 * updateAfterRemoval.
 */
package solvazo;

import javax.swing.JOptionPane;

import solvazo.photo.CropRegion;
import solvazo.photo.Photo;

import unnamed.CropStrings;
import unnamed.Dialogs;
import unnamed.BackgroundTask;
import unnamed.DescriptionWriter;

class RemoveSelectedPhotosWorker extends BackgroundTask<String, Void> {
    final MainFrame owner;

    @Override
    protected void done() {


        owner.finishTask();

        owner.photoList.getState().reset();

        owner.refreshTable();
        owner.setPhotoActionsEnabled(false);

        owner.toolbar.applyButton.setEnabled(false);


        owner.removeButton.setEnabled(true);

        owner.toolbar.saveButton.setEnabled(true);
        owner.toolbar.loadButton.setEnabled(true);
        owner.toolbar.syncButton.setEnabled(true);
        owner.toolbar.undoButton.setEnabled(true);

        owner.reloadButton.setEnabled(true);
        owner.frameSlider.setEnabled(true);

        int choice = Dialogs.showOptionDialog(owner,
                Localizer.translate( CropStrings.decode("") ),
                Localizer.translate( DescriptionWriter.decode("") ),
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, new String[] { Localizer.translate( "YES" ), Localizer.translate("") },
                Localizer.translate(""));

        // Index 0 is the first button, "YES". Any other result skips removal.
        if (choice == 0) {


            owner.removePhotos(owner.photoList);


            owner.updateAfterRemoval();

        }

    }

    RemoveSelectedPhotosWorker(MainFrame owner, String text, boolean cancellable) {
        super(text, cancellable);
        this.owner = owner;
    }

    @Override
    protected String doInBackground() {

		try {

            
			int[] selRows;

			try {

				MainFrame.setProgress( CropStrings.decode( ""),"",0,0 );

				// With more than one table row selected, the table's selection is used. Otherwise
				// the rows come from rowSelection, so a single selected row also takes that path.
				if (owner.photoTable.getSelectedRowCount() > 1) {
					selRows = owner.photoTable.getSelectedRows();
				} else {
					selRows = owner.rowSelection.getRows();
				}


				owner.viewPanel.getAutoToggle().setSelected(false);

				for (int i = 0; i < selRows.length; i++) {

					// Progress reports i out of the row count. For example, 3 rows report 0, 1 and
					// 2 out of 3.
					MainFrame.setProgress(DescriptionWriter.decode(""), Localizer.translate( CropStrings.decode("")),i,selRows.length);

					Photo p = owner.photoList.get(selRows[i]);

					// The region is built from top, left, bottom and right plus the lock flag. The
					// crop is reset only when that region does not match the photo's crop.
					CropRegion converted = new CropRegion(p.getCrop().getTop(),
							p.getCrop().getLeft(),
							p.getCrop().getBottom(),
							p.getCrop().getRight(),
							p.isLocked());

					p.setModified(false);

					if (!converted.matches(p.getCrop()))
						p.resetCrop();

                    ((PhotoTableModel) owner.photoTable.getModel()).fireTableRowsUpdated(selRows[i], selRows[i]);
				}


			} catch (Throwable t) {
				// A throwable stops the loop, so later rows keep their state and flags.
				MainFrame.log.error(CropStrings.decode(""),t);
			}
		} finally {

			// The finally block runs after any outcome, so progress is cleared, busy ends and the
			// controls are re-enabled even after an error.
			MainFrame.setProgress( DescriptionWriter.decode(""),"",0,0 );

			owner.endBusy();

			owner.setControlsEnabled(true);

		}

        return DescriptionWriter.decode("");
	}
}
