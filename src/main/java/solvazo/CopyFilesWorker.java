/*
 * Background task that copies a file selection into a target folder. It delegates to the owner's
 * copyFiles with the stored options, then refreshes the owner's file view. It returns one status
 * string on failure and another on success. On completion, whatever the copy result, it rescans
 * both choosers of the static file browser, clears the status line and marks the browser as not
 * busy.
 */
package solvazo;

import java.io.File;
import java.util.Vector;

import unnamed.BackgroundTask;
import unnamed.CopyResult;
import unnamed.DataRecord;

class CopyFilesWorker extends BackgroundTask<String, Void> {

    /**
     * These options are set once in the constructor and forwarded to copyFiles in the
     * constructor's parameter order, not in this declaration order.
     */
    final Vector selectedFiles;
    final boolean keepOriginals;
    final boolean verifyCopy;
    final int batchSize;
    final boolean skipExisting;
    final boolean deleteSource;
    final boolean preserveNames;
    final MainFrame owner;
    final File targetFolder;

    @Override
    protected String doInBackground() {

        boolean result = owner.copyFiles(selectedFiles, targetFolder,
                deleteSource,
                preserveNames,
                this.keepOriginals,
                this.verifyCopy,
                this.batchSize,
                this.skipExisting);

        // On failure the file refresh and the pause are skipped.
        if (!result)
            return DataRecord.unscramble("");

        owner.refreshFiles();

        // The worker pauses one second after refreshing. An interrupt only ends the pause early
        // and is swallowed, so the success string is still returned.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
        }

        return CopyResult.decode("");
    }

    CopyFilesWorker(MainFrame owner, String taskName, boolean cancellable, Vector selectedFiles, File targetFolder, boolean deleteSource, boolean preserveNames, boolean keepOriginals, boolean verifyCopy, int batchSize, boolean skipExisting) {
        super(taskName, cancellable);
        this.owner = owner;
        this.selectedFiles = selectedFiles;
        this.targetFolder = targetFolder;
        this.deleteSource = deleteSource;
        this.preserveNames = preserveNames;
        this.keepOriginals = keepOriginals;
        this.verifyCopy = verifyCopy;
        this.batchSize = batchSize;
        this.skipExisting = skipExisting;
    }

    /**
     * Nothing here depends on the result string, so a failed copy leaves the browser rescanned and
     * released just as a successful one does.
     */
    @Override
    protected void done() {

        MainFrame.fileBrowser.getSourceChooser().rescanCurrentDirectory();
        MainFrame.fileBrowser.getTargetChooser().rescanCurrentDirectory();
        MainFrame.updateStatus(DataRecord.unscramble(""), "", 0, 0);
        MainFrame.fileBrowser.setBusy(false);

    }

}
