/*
 * Rebuilds the main window's state for the current photo list. The background step marks the owner
 * as refreshing, disables the photo actions and toolbar buttons and shows the busy icon. It then
 * resets the view and selection on the Swing thread and recomputes the save and sync states. For a
 * non-empty list it also reloads photos, picks a frame state and aligns the process toggle with
 * the list. On completion it re-enables buttons by list size and preset count, restores the
 * previous state, notifies the main object and clears the refreshing flag.
 */
package solvazo;

import javax.swing.SwingUtilities;

import unnamed.SimplexPoint;
import unnamed.BackgroundTask;
import unnamed.StringSource;

class RefreshPhotosWorker extends BackgroundTask<String, Void> {
    /**
     * This value is handed to restoreState on completion.
     */
    final boolean previousState;
    final MainFrame owner;

    @Override
    public String doInBackground() {
        try {
            // The flag stays true until the last step of done clears it.
            owner.refreshing = true;

            owner.setPhotoActionsEnabled(false);
            owner.reloadButton.setEnabled(false);
            owner.processToggle.setEnabled(false);
            owner.toolbar.editButton.setEnabled(false);
            owner.toolbar.renderButton.setEnabled(false);
            owner.toolbar.applyButton.setEnabled(false);
            owner.toolbar.optionsButton.setEnabled(false);
            owner.toolbar.previewButton.setEnabled(false);
            owner.toolbar.graphButton.setEnabled(false);

            owner.statusIcon.setIcon(owner.icons.busyIcon);

            try {
                // invokeAndWait blocks until the view reset and the row 0 selection have run.
                // Playback reset and the state computation therefore see the view at frame 0.
                Runnable r = new ResetSelectionRunnable(this);

                SwingUtilities.invokeAndWait(r);
            } catch (InterruptedException e) {
                // An interrupt returns early with a status string, skipping every later step of
                // this method.
                return SimplexPoint.decode("");
            }
            owner.main.resetPlayback();

            // The save state is -1 for an unmodified list, otherwise 1 if saved and 0 if not. For
            // example, a modified but unsaved list gets 0.
            if (!owner.getPhotoList().isModified())
                owner.getPhotoList().getState().setSaveState(-1);
            else
                owner.getPhotoList().getState().setSaveState(owner.getPhotoList().isSaved() ? 1 : 0);

            owner.getPhotoList().getState().setSyncState(owner.getPhotoList().isSynced()?1:0);

            // The overlay becomes visible only when the list holds at least one photo.
            if (SolvaZoMain.showOverlay) {
                owner.overlay.setVisible(owner.photoList.size() > 0);
                owner.overlay.repaint();
            }

            if (owner.photoList.size() > 0) {

                owner.preparePhotoView();

                owner.reloadPhotos(owner.photoList);

                // Frame state 4 is left untouched. Any other state becomes 1 when the list has a
                // crop or edits, otherwise 2. For example, state 0 with edits becomes 1.
                if( owner.getFrameState() != 4 )
                    if( owner.photoList.hasCrop() || owner.photoList.hasEdits() )
                        owner.setFrameState( 1 );
                    else
                        owner.setFrameState( 2 );

                // After a rebuild the view is refreshed so the display follows the rebuilt list.
                if (owner.photoList.needsRebuild()) {
                    MainFrame.log.info(StringSource.decode(""));
                    owner.photoList.rebuild();

                    owner.refreshView();
                }

                // The process toggle is forced to match the list: off when processing is disabled,
                // on otherwise. setProcessingEnabled then reads the toggle, so both end up
                // agreeing.
                if (owner.photoList.isProcessingDisabled()) {
                    MainFrame.log.debug(SimplexPoint.decode(""));
                    if (owner.processToggle.isSelected()) {
                        MainFrame.log.debug(StringSource.decode(""));
                        owner.processToggle.setSelected(false);
                    }
                } else {
                    MainFrame.log.debug(SimplexPoint.decode(""));
                    if (!owner.processToggle.isSelected()) {
                        owner.processToggle.setSelected(true);
                        MainFrame.log.debug(StringSource.decode(""));
                    }
                }

                owner.setProcessingEnabled(owner.processToggle.isSelected());

                owner.updateChart();
                owner.updateSliders();


                owner.setPhotoActionsEnabled(true);

            } else {
                // An empty list leaves the photo actions disabled.
                owner.setPhotoActionsEnabled(false);
            }
            owner.refreshTable();

            owner.repaint();

            return null;
        }
        catch( Throwable t )
        {
            MainFrame.log.error( SimplexPoint.decode(""), t );
        }
        return null;
    }

    @Override
    protected void done() {

        owner.reloadButton.setEnabled(true);
        owner.restoreState(previousState);

        // These buttons need a non-null, non-empty list. Render also needs at least one preset, so
        // an empty preset manager keeps render disabled.
        owner.processToggle.setEnabled(owner.photoList!=null && owner.photoList.size() > 0);
        owner.toolbar.editButton.setEnabled(owner.photoList!=null && owner.photoList.size() > 0);
        owner.toolbar.renderButton.setEnabled(owner.photoList!=null && owner.photoList.size() > 0 && SolvaZoMain.presetManager.getCount() > 0);
        owner.toolbar.applyButton.setEnabled(owner.photoList!=null && owner.photoList.size() > 0);
        owner.toolbar.optionsButton.setEnabled(true);

        owner.refreshView();
        owner.updateActions();
        owner.main.onPhotoListChanged(owner.photoList);
        // The modified mark is cleared only after the main object has been notified of the list
        // change.
        owner.getPhotoList().clearModified();
        owner.updateTitle();
        owner.refreshing = false;

        // Only row 0 is reported as updated.
        owner.getTableModel().fireTableRowsUpdated(0, 0);
    }

    RefreshPhotosWorker(MainFrame owner, String text, boolean cancellable, boolean previousState) {
        super(text, cancellable);
        this.owner = owner;
        this.previousState = previousState;
    }
}
