/*
 * Sets the progress bar, reached through task.worker.owner, to step/50.0: step 10 shows 0.2 and
 * step 50 shows 1.0.
 */
package solvazo;

/** One step of the progress bar while the photos are processed (step of 50). */
class ProgressStep implements Runnable {
	final ProgressTask task;
	final int step;

	ProgressStep(ProgressTask task, int step) {
		this.task = task;
		this.step = step;
	}

	@Override
	public void run() { task.worker.owner.progressBar.setFraction(step / 50.0); }
}
