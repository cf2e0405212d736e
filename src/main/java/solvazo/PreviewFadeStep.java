/*
 * Sets the image view's fade to step/50 as a float: step 0 gives 0, step 25 gives 0.5 and step 50
 * gives 1.0.
 */
package solvazo;

/** One step (of 50) of fading the preview in after a preset was applied. */
class PreviewFadeStep implements Runnable {
	final ProgressLoopWorker worker;
	final int step;

	PreviewFadeStep(ProgressLoopWorker worker, int step) {
		this.worker = worker;
		this.step = step;
	}

	@Override
	public void run() { worker.worker.owner.imageView.setFade(step / 50f); }
}
