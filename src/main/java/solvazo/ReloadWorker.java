package solvazo;

import com.twelvemonkeys.util.NullMap;

import unnamed.BackgroundTask;

class ReloadWorker extends BackgroundTask<String, Void> {
    final MainFrame owner;

    ReloadWorker(MainFrame aThis, String ex, boolean flagx) {
        super(ex, flagx);
        owner = aThis;
    }

    @Override
    protected String doInBackground() {
        owner.reloadPhotos();
        return NullMap.b("");
    }

    @Override
    protected void done() {
    }
}
