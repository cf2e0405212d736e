/*
 * Switches folders for the folder browser in two steps. In the background it calls the main
 * frame's prepareFolderChange(false), which stops playback and sets folderChanging but keeps the
 * viewer. Afterwards, done runs on the event thread and asks the frame to switchFolder, which
 * opens the target folder, or the source when the target is null.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.Interpolations;

class FolderSwitchWorker extends BackgroundTask<String, Void> {
    final FileSelectionHandler controller;
    final File targetDirectory;
    final File sourceDirectory;

    @Override
    protected void done() {
        controller.app.switchFolder(sourceDirectory, targetDirectory);
    }

    @Override
    protected String doInBackground() {

        MainFrame.folderChanging = false;
        controller.app.prepareFolderChange(false);

        return Interpolations.decode("");
    }

    FolderSwitchWorker(FileSelectionHandler controller, String text, boolean cancellable, File sourceDirectory, File targetDirectory) {
        super(text, cancellable);
        this.controller = controller;
        this.sourceDirectory = sourceDirectory;
        this.targetDirectory = targetDirectory;
    }
}
