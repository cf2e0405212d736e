package solvazo;

import unnamed.BackgroundTask;
import unnamed.ErrorMessages;

/**
 * Worker for indexation
 */
class IndexWorker extends BackgroundTask<String, Void> {
    final MainFrame owner;
    final int index;

    IndexWorker(MainFrame aThis, String ex, boolean flagx, int indexx) {
        super(ex, flagx);
        owner = aThis;
        index = indexx;
    }

    @Override
    public String doInBackground() {
        owner.buildIndex(index);
        return ErrorMessages.decode("");
    }
}
