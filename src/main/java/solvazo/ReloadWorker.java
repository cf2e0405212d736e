/*
 * Background task that reloads the owner's photos; its done is empty, so this class triggers
 * nothing on completion.
 */
package solvazo;

import com.twelvemonkeys.util.NullMap;

import unnamed.BackgroundTask;

class ReloadWorker extends BackgroundTask<String, Void> {
    final MainFrame owner;

    ReloadWorker(MainFrame owner, String taskName, boolean cancellable) {
        super(taskName, cancellable);
        this.owner = owner;
    }

    @Override
    protected String doInBackground() {
        owner.reloadPhotos();
        return NullMap.b("");
    }

    @Override
    protected void done() {
    }
}
