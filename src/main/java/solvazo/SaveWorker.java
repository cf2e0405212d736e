package solvazo;

import javax.swing.SwingWorker;

import unnamed.LicenseChecker;

class SaveWorker extends SwingWorker<String, Void> {
    final MainFrame owner;

    @Override
    protected String doInBackground() {
        owner.store.save(owner.getSaveFile());
        return LicenseChecker.decode((Object)"");
    }

    @Override
    protected void done() {
        owner.onSaveDone();
    }

    SaveWorker(MainFrame aThis) {
        super();
        owner = aThis;
    }
}
