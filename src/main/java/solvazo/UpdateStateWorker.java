/*
 * Background task that marks the owner busy and runs processing. When it finishes, it clears busy
 * and re-enables the process-all, process and export buttons to match the photo list. It then logs
 * and notifies the launcher that status changed.
 */
package solvazo;

import com.twelvemonkeys.util.WeakWeakMap;

import unnamed.BackgroundTask;
import unnamed.WorkerMessages;

/**
 * Worker that runs processing and then updates the button states
 */
class UpdateStateWorker extends BackgroundTask<String, Void> {
    final MainFrame owner;
    final boolean processAll;

    UpdateStateWorker(MainFrame owner, String taskName, boolean cancellable, boolean processAll) {
        super(taskName, cancellable);
        this.owner = owner;
        this.processAll = processAll;
    }

    @Override
    protected void done() {
        owner.busy = false;
        // Process-all and export need a non-null, non-empty photo list; the process button
        // additionally requires the list to be valid.
        owner.processAllButton.setEnabled(owner.photos != null && owner.photos.size() > 0);
        owner.toolbar.processButton.setEnabled(owner.photos != null && owner.photos.size() > 0 && owner.photos.isValid());
        owner.toolbar.exportButton.setEnabled(owner.photos != null && owner.photos.size() > 0);
        MainFrame.log.debug(WeakWeakMap.b(""));
        SolvaZoMain.getLauncher().onStatusChanged();
    }

    @Override
    protected String doInBackground() {
        owner.busy = true;
        // Any Throwable from runProcessing is only printed, so the worker still returns normally
        // and done still restores the buttons.
        try {
            owner.runProcessing(processAll, this);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return WorkerMessages.decode("");
    }
}
