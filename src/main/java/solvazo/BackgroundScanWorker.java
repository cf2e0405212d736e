package solvazo;

import unnamed.KeyNames;
import unnamed.BackgroundTask;

class BackgroundScanWorker extends BackgroundTask<String, Void> {
        
        @Override
        protected void done() {
           // nothing to do when the worker is finished
        }

	@Override
	protected String doInBackground() {
            // this code is executed in another thread (SwingWorker)
            owner.rescan();
            return KeyNames.decode("");
        }

	BackgroundScanWorker(final MainFrame owner, String taskName,
			boolean cancellable) {
		super(taskName, cancellable);
		this.owner = owner;
	}

	final MainFrame owner;

}
