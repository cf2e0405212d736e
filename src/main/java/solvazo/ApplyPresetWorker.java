/*
 * Background task that applies one preset to a whole photo list through the owner's main object,
 * passing -1 as the last argument. Any throwable from the apply is logged and not propagated, so
 * the task still returns its status string. On completion it finishes the owner's task, clears the
 * progress display and switches the table model to mode 1.
 */
package solvazo;

import solvazo.photo.PhotoList;

import unnamed.PresetItem;
import unnamed.Triangle;
import unnamed.PresetStrings;
import unnamed.BackgroundTask;

class ApplyPresetWorker extends BackgroundTask<String, Void> {
    final MainFrame owner;
    final PresetItem item;
    final PhotoList photoList;

    ApplyPresetWorker(MainFrame owner, String taskName, boolean cancellable, PhotoList photoList, PresetItem item) {
        super(taskName, cancellable);
        this.owner = owner;
        this.photoList = photoList;
        this.item = item;
    }

    @Override
    protected String doInBackground() {

        try {

            owner.main.applyPreset(photoList, item, -1);

        } catch (Throwable t) {
            MainFrame.log.error(Triangle.unscramble(""),t);
        }

        return PresetStrings.decode("");
    }

    @Override
    protected void done() {
        owner.finishTask();

        MainFrame.setProgress(Triangle.unscramble(""),"",0,0);

        owner.main.frame.getTableModel().setMode( 1 );

    }
}
