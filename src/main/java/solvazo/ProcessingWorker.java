/*
 * Background task that may prepare the owner, hands a photo list and index to the owner's store,
 * and refreshes after processing when the owner asks for it. On completion it resets the status
 * and, unless reload is checked, chains a new ProgressTask.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.DataReader;
import unnamed.ImageKeys;
import solvazo.photo.PhotoList;

/**
 * Progress worker for processing task
 */
class ProcessingWorker extends BackgroundTask<String, Void> {
    final PhotoList photoData;
    final MainFrame owner;
    final int index;
    final boolean prepare;

    ProcessingWorker(MainFrame owner, String taskName, boolean cancellable, boolean prepare, PhotoList photoData, int index) {
        super(taskName, cancellable);
        this.owner = owner;
        this.prepare = prepare;
        this.photoData = photoData;
        this.index = index;
    }

    @Override
    protected String doInBackground() {
        // With prepare false, only a debug line is logged in place of owner.prepare().
        if (prepare) {
            owner.prepare();
        } else {
            MainFrame.log.debug(DataReader.decode(""));
        }
        // Any Throwable from setPhoto, errors included, is caught, shown in an error dialog and
        // logged, so the refresh check below still runs.
        try {
            MainFrame.log.debug(ImageKeys.decode(""));
            owner.store.setPhoto(photoData, index);
        } catch (Throwable ex) {
            owner.showError(Localizer.get(DataReader.decode("")), Localizer.get(ImageKeys.decode("")));
            MainFrame.log.error(DataReader.decode(""), ex);
        }
        if (owner.needsRefresh()) {
            owner.refreshAfterProcess();
        }

        return ImageKeys.decode("");
    }

    @Override
    protected void done() {
        MainFrame.setStatus(DataReader.decode(""), "", 0, 0);
        // A selected reload check stops here after the status reset; otherwise a new ProgressTask
        // for this worker is stored on the owner and submitted to the shared task runner.
        if (owner.reloadCheck.isSelected()) {
            return;
        }
        owner.progressTask = new ProgressTask(this, ImageKeys.decode(""), true);
        MainFrame.taskRunner.submit(owner.progressTask);
    }
}
