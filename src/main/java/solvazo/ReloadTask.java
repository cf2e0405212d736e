/*
 * Reloads the main data off the event thread. Once the reload returns, done updates the frame's
 * controls and labels.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.ReloadText;

class ReloadTask extends BackgroundTask<String, Void> {
	ReloadTask(MainFrame app,String label,boolean mayCancel) {
		super(label,mayCancel);
		this.app = app;
	}

	@Override
	protected String doInBackground() {
		// Runs on the worker thread, so the reload does not block the interface.
		app.main.reload();
		return ReloadText.decode((Object) "");
	}

	@Override
	protected void done() {
		app.updateControls();
		app.refreshLabels();
	}
	
	final MainFrame app;
}
