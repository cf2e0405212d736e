/*
 * Animates the shared progress display over 100 steps, each followed by a 10 ms sleep, for about
 * one second in total. Each step reports i out of 100 with the given message. An interrupt clears
 * the display and ends the loop early, and completion clears it as well.
 */
package solvazo;

import com.twelvemonkeys.util.NullMap;

import unnamed.BackgroundTask;
import unnamed.ProgressStrings;

class ProgressWorker extends BackgroundTask<String, Void> {
    final String message;
    final MainFrame owner;

    @Override
    protected String doInBackground() {

        for (int i = 0; i < 100; i++) {
            MainFrame.setProgress(ProgressStrings.decode("" ), message, i, 100);

            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                MainFrame.setProgress(NullMap.b(""), "", 0, 0);
                // After the break the method still returns the same string as a full run.
                break;
            }
        }

        return ProgressStrings.decode("");
    }

    @Override
    protected void done() {
        MainFrame.setProgress(NullMap.b(""), "", 0, 0);
    }

    ProgressWorker(MainFrame owner, String text, boolean cancellable, String message) {
        super(text, cancellable);
        this.owner = owner;
        this.message = message;
    }
}
