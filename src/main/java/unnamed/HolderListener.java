/*
 * Reacts to one named property change of a folder chooser by resetting its progress and, when the
 * new value is non-null, queueing a fresh load task on the main frame's task queue.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import solvazo.ChooserTexts;
import solvazo.SolvaZoMain;

public class HolderListener implements PropertyChangeListener {
    public final FolderChooser fileChooser;

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        if (propertyName.equals(ChooserTexts.decode(""))) {
            this.fileChooser.progress = 0;
            // A null new value only resets progress; no task is queued.
            if (evt.getNewValue() != null) {
                // cancel a still running task before starting a new one
                if (fileChooser.loadTask != null && !fileChooser.loadTask.isDone()) {
                    SolvaZoMain.mainFrame.taskQueue.cancelCurrent();
                }
                // The task holds this listener and the event, and it is stored on the chooser so
                // the next change can see whether it is still running.
                fileChooser.loadTask = new PropertyChangeTask(this, TaskTexts.decode((Object) ""), true, evt);
                SolvaZoMain.mainFrame.taskQueue.submit(fileChooser.loadTask);
            }
        }
    }

    public HolderListener(FolderChooser fileChooser) {
        this.fileChooser = fileChooser;
    }
}
