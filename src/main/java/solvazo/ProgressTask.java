/*
 * Shows busy progress for a processing worker. It sets the busy toggle, then runs fifty progress
 * steps one after another on the event thread. At the end it clears the toggle and fills the
 * progress bar. Afterwards done refreshes the photo list model and the controls.
 */
package solvazo;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import unnamed.BackgroundTask;
import unnamed.MatrixFactory;

class ProgressTask extends BackgroundTask<String, Void> {
	final ProcessingWorker worker;
	
	@Override
	protected String doInBackground()  {
		worker.owner.busyToggle.setSelected(true);
		for (int i=0;i<50;i++) {
			try {
				// invokeAndWait blocks until each step has run, so the steps never overlap and
				// always run in order 0 to 49.
				SwingUtilities.invokeAndWait(new ProgressStep(this,i));
			} catch (InterruptedException e) {
				worker.owner.progressBar.setFraction(1);
			} catch (InvocationTargetException e) {
				worker.owner.progressBar.setFraction(1);
			}
		}
		worker.owner.busyToggle.setSelected(false);
		worker.owner.progressBar.setFraction(1);
		return MatrixFactory.decode("");
	}

	ProgressTask(ProcessingWorker worker,String label,boolean mayCancel) {
		super(label,mayCancel);
		this.worker = worker;
	}
	
	@Override
	protected void done() {
		worker.owner.photoList.getModel().refresh(1);
		worker.owner.refreshControls();
	}
}
