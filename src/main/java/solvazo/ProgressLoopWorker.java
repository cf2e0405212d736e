/*
 * Plays a 50-step preview fade for the owner of an ApplyPresetWorker. The animation toggle stays
 * selected for the duration of the fade. On completion it sets the photo list's preview state to 1
 * and refreshes the table.
 */
package solvazo;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import unnamed.BackgroundTask;
import unnamed.StringTable;

class ProgressLoopWorker extends BackgroundTask<String, Void> {
    final ApplyPresetWorker worker;

    @Override
    protected void done() {
        worker.owner.photoList.getState().setPreviewState( 1 );
        worker.owner.refreshTable();
    }

    ProgressLoopWorker(ApplyPresetWorker worker, String text, boolean cancellable) {
        super(text, cancellable);
        this.worker = worker;
    }

    @Override
    protected String doInBackground() {

        worker.owner.animationToggle.setSelected(true);

        for (int i = 0; i < 50; i++) {
            try {
                // invokeAndWait hands each step to the Swing event thread and blocks until that
                // step has run, so the steps apply in order 0 to 49.
                SwingUtilities.invokeAndWait(new PreviewFadeStep(this, i));
            } catch (InterruptedException ex) {
                worker.owner.imageView.setFade(1.0F);
            } catch (InvocationTargetException ex) {
                worker.owner.imageView.setFade(1.0F);
            }

        }

        worker.owner.animationToggle.setSelected(false);

        // The fade ends at 1.0 however the steps went.
        worker.owner.imageView.setFade(1.0F);

        return StringTable.decode("");
    }
}
