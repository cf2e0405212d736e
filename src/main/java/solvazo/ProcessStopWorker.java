/*
 * Background task that clears the busy flag of the listener's owner and then passes the stored
 * selection to the listener's applyState.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.Utf8Messages;

class ProcessStopWorker extends BackgroundTask<String, Void> {
    final ToggleStateListener owner;
    /**
     * Captured at construction and handed unchanged to applyState in done.
     */
    final boolean selected;

    @Override
    protected String doInBackground() {
        owner.owner.setBusy(false);
        return Utf8Messages.decode("");
    }

    @Override
    protected void done() {
        owner.applyState(selected);
    }

    ProcessStopWorker(ToggleStateListener owner, String title, boolean cancellable, boolean selected) {
        super(title, cancellable);
        this.owner = owner;
        this.selected = selected;
    }
}
