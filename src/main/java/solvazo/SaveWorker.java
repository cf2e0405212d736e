/*
 * SwingWorker that saves the store to the owner's save file and calls onSaveDone only when the
 * save reported success.
 */
package solvazo;

import javax.swing.SwingWorker;

import unnamed.LicenseChecker;

class SaveWorker extends SwingWorker<String, Void> {
    final MainFrame owner;
    /**
     * Set in doInBackground and read in done, which SwingWorker calls only after doInBackground
     * returns.
     */
    boolean saved;

    @Override
    protected String doInBackground() {
        saved = owner.store.save(owner.getSaveFile());
        return LicenseChecker.decode((Object)"");
    }

    @Override
    protected void done() {
        if (saved) owner.onSaveDone();
    }

    SaveWorker(MainFrame owner) {
        super();
        this.owner = owner;
    }
}
