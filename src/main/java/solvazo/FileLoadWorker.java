/*
 * Background task that loads a file through its ProgressHost and then finishes the load on the
 * main frame. doInBackground does the load itself. done tells the frame to load the files, may
 * refresh the view, may store a folder setting, and resets progress.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.FolderSettings;
import unnamed.LocalizedStrings;
import unnamed.MessageBuilder;

/**
 * Progress worker for loading from file
 */
class FileLoadWorker extends BackgroundTask<String, Void> {
    final ProgressHost owner;
    /**
     * keepImages, refresh and remember are passed unchanged to owner.load; remember is also
     * checked again in done.
     */
    final boolean keepImages;
    final boolean remember;
    final boolean refresh;
    final File file;

    FileLoadWorker(ProgressHost owner, String taskName, boolean cancellable, File file, boolean keepImages, boolean refresh, boolean remember) {
        super(taskName, cancellable);
        this.owner = owner;
        this.file = file;
        this.keepImages = keepImages;
        this.refresh = refresh;
        this.remember = remember;
    }

    @Override
    protected String doInBackground() {
        owner.load(file, keepImages, refresh, remember);
        return MessageBuilder.decode((Object)"");
    }

    @Override
    protected void done() {
        owner.owner.loadFiles(file, false);

        // The view refreshes only when the toggle state is not allowed, its state is 0 and it is
        // not locked; any other combination leaves the view as it is.
        if (!owner.owner.toggleState.isAllowed() && owner.owner.toggleState.getState() == 0 && !owner.owner.toggleState.isLocked()) {
            SolvaZoMain.mainFrame.refreshView();
        }

        // A folder setting for this file is stored only when remember was requested.
        if (remember) {
            FolderSettings.put(file, MessageBuilder.decode((Object)""), LocalizedStrings.decode(""));
        }
        // queued, so that it comes after the progress that the photo loads queued
        MainFrame.setProgress(MessageBuilder.decode((Object)""), "", 0, 0);
        MainFrame.setProgress(LocalizedStrings.decode(""), "", 0, 0);
    }
}
