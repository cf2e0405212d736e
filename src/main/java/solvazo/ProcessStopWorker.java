package solvazo;

import unnamed.BackgroundTask;
import unnamed.Utf8Messages;

class ProcessStopWorker extends BackgroundTask<String, Void> {
    final ToggleStateListener owner;
    final boolean flag;

    @Override
    protected String doInBackground() {
        owner.owner.setBusy(false);
        return Utf8Messages.decode("");
    }

    @Override
    protected void done() {
        owner.applyState(flag);
    }

    ProcessStopWorker(ToggleStateListener aThis, String title, boolean indeterminate, boolean flagx) {
        super(title, indeterminate);
        owner = aThis;
        flag = flagx;
    }
}
