/*
 * Calls the owner's resetAll in the background and returns a status string. Its completion hook is
 * empty, so nothing on screen is updated when it finishes.
 */
package solvazo;

import unnamed.BitReader;
import unnamed.BackgroundTask;

class ResetWorker extends BackgroundTask<String, Void> {
    final MainFrame owner;

    @Override
    protected String doInBackground() {

        owner.resetAll();

        return BitReader.decode("");

    }

    @Override
    protected void done() {


    }

    ResetWorker(MainFrame owner, String text, boolean cancellable) {
        super(text, cancellable);
        this.owner = owner;
    }
}
