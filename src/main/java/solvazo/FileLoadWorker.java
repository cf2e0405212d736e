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
    final boolean flag;
    final boolean flag2;
    final boolean flag3;
    final File file;

    FileLoadWorker(ProgressHost aThis, String ex, boolean flagx, File filex, boolean flag2x, boolean refresh, boolean inc) {
        super(ex, flagx);
        owner = aThis;
        file = filex;
        flag = flag2x;
        flag3 = refresh;
        flag2 = inc;
    }

    @Override
    protected String doInBackground() {
        owner.load(file, flag, flag3, flag2);
        return MessageBuilder.decode((Object)"");
    }

    @Override
    protected void done() {
        owner.owner.loadFiles(file, false);

        if (!owner.owner.toggleState.isAllowed() && owner.owner.toggleState.getState() == 0 && !owner.owner.toggleState.isLocked()) {
            SolvaZoMain.mainFrame.refreshView();
        }

        if (flag2) {
            FolderSettings.put(file, MessageBuilder.decode((Object)""), LocalizedStrings.decode(""));
        }
        // queued, so that it comes after the progress that the photo loads queued
        MainFrame.setProgress(MessageBuilder.decode((Object)""), "", 0, 0);
        MainFrame.setProgress(LocalizedStrings.decode(""), "", 0, 0);
    }
}
