/*
 * Background task that walks the main frame's item list, refreshing each item and reporting
 * progress. When it finishes, it may reload the table holder and then sets the status bar mode and
 * refreshes the view. The loop stops early on thread interruption or cancellation, and any
 * Throwable raised in it is logged, not rethrown.
 */
package unnamed;

public class ImportWorker extends BackgroundTask<String, Void> {
    public final TableModelHolder owner;
    public boolean updateOnFinish;

    public ImportWorker(final TableModelHolder owner, final String finishedStatus, final boolean updateOnFinish) {
        super(finishedStatus, updateOnFinish);
        this.owner = owner;
        // The flag comes from the item list's dirty state when the worker is constructed, so done
        // reloads the owner only if the list was dirty at that moment.
        this.updateOnFinish = owner.mainFrame.getItems().isDirty();
    }

    @Override
    public String doInBackground() {
        try {
            // The size is read again on every pass, so items added or removed while the loop runs
            // change where it ends.
            for (int activeRow = 0; activeRow < this.owner.mainFrame.getItems().size() && !Thread.currentThread().isInterrupted() && !this.isCancelled(); ++activeRow) {
                this.owner.mainFrame.getItems().get(activeRow).refresh();
                final solvazo.MainFrame owner = this.owner.mainFrame;
                // The maximum passed is size - 1, so with 5 items the rows reported run from 0 to
                // 4.
                solvazo.MainFrame.setProgress(Interpolations.decode(""), solvazo.Localizer.get(MessageDecoder.decode("")), activeRow, this.owner.mainFrame.getItems().size() - 1);
                this.owner.mainFrame.refreshView();
            }
            solvazo.MainFrame.setProgress(Interpolations.decode(""), "", 0, 0);
        } catch (final Throwable t) {
            solvazo.MainFrame.log.error(MessageDecoder.decode(""), t);
        }
        return Interpolations.decode("");
    }

    @Override
    public void done() {
        if (this.updateOnFinish) {
            this.owner.reload(true);
        }
        this.owner.mainFrame.getStatusBar().setMode(3);
        this.owner.mainFrame.refreshView();
    }
}
