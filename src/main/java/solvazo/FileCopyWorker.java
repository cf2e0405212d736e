/*
 * Switches the application to a new source and target folder. The background step clears the
 * static folderChanging flag and asks the app to prepare the change with false. On completion it
 * closes the current folder, switches to the two files and opens the source folder with both flags
 * false.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.FolderStrings;

class FileCopyWorker extends BackgroundTask<String, Void> {

    final FileSelectionHandler controller;
    final File targetFile;
    final File sourceFile;

    @Override
    protected String doInBackground() {

        MainFrame.folderChanging = false;
        controller.app.prepareFolderChange(false);

        return FolderStrings.decode("");
    }

    FileCopyWorker(FileSelectionHandler controller, String taskName, boolean cancellable, File sourceFile, File targetFile) {
        super(taskName, cancellable);
        this.controller = controller;
        this.sourceFile = sourceFile;
        this.targetFile = targetFile;
    }

    @Override
    protected void done() {

        controller.app.closeFolder();

        controller.app.switchFolder(sourceFile, targetFile);

        controller.app.sequenceActions.open( sourceFile, false, false );

        // The flag is cleared again after the open, so it ends false whichever step last touched
        // it.
        MainFrame.folderChanging = false;

    }

}
