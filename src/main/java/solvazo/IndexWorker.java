/*
 * Background task that builds the owner's index for the stored index value; it overrides no done,
 * so nothing extra happens on completion here.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.ErrorMessages;

/**
 * Worker for indexation
 */
class IndexWorker extends BackgroundTask<String, Void> {
    final MainFrame owner;
    final int index;

    IndexWorker(MainFrame owner, String taskName, boolean cancellable, int index) {
        super(taskName, cancellable);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public String doInBackground() {
        owner.buildIndex(index);
        return ErrorMessages.decode("");
    }
}
