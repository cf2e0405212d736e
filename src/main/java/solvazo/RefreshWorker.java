/*
 * Reloads every photo of the owner's list in the background. On completion it clears the progress
 * display and reapplies processing from the process toggle's selection. It then updates the chart
 * and ends the owner's busy state.
 */
package solvazo;

import unnamed.StatusStrings;
import unnamed.BackgroundTask;
import unnamed.ImageKeys;

class RefreshWorker extends BackgroundTask<String, Void> {
    final MainFrame owner;

    @Override
    protected String doInBackground() {

        owner.reloadPhotos(owner.photoList);

        return ImageKeys.decode("");
    }

    RefreshWorker(MainFrame owner, String text, boolean cancellable) {
        super(text, cancellable);
        this.owner = owner;
    }

    @Override
    protected void done() {

        MainFrame.setProgress(StatusStrings.decode(""), "", 0, 0);

        owner.setProcessingEnabled(owner.processToggle.isSelected());
        owner.updateChart();
        owner.endBusy();
    }
}
