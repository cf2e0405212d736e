/*
 * Reloads the given table rows and recalculates in the background. On completion it updates the
 * range, file list and chart, resizes the position slider and clears the progress display.
 */
package solvazo;

import com.drew.lang.BufferBoundsException;

import unnamed.BackgroundTask;
import unnamed.Metrics;

class ReloadRowsWorker extends BackgroundTask<String, Void> {
    final int[] rows;
    final MainFrame owner;

    ReloadRowsWorker(MainFrame owner, String text, boolean cancellable, int[] rows) {
        super(text, cancellable);
        this.owner = owner;
        this.rows = rows;
    }

    @Override
    protected String doInBackground() {

        owner.reloadRows(rows);

        owner.recalculate();

        return Metrics.decode("");
    }

    @Override
    protected void done() {

        owner.updateRange();

        owner.refreshFiles();
        owner.updateChart();

        // The slider maximum is the list size minus one. For example, 10 photos give positions 0
        // to 9, and an empty list gives -1.
        owner.getPositionSlider().setMaximum(owner.photoList.size()-1);

        MainFrame.setProgress(BufferBoundsException.b(""), "", 0, 0);
    }
}
