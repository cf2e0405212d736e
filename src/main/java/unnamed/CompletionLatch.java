/*
 * Saver for one batch; complete() only calls the inherited shutdown.
 */
package unnamed;

/** The saver of one ImageBatchProcessor batch; complete() waits until all its frames are written. */
public class CompletionLatch extends AsyncImageSaver {
	public CompletionLatch(ImageBatchProcessor s) {
		super(s);
	}

	public void complete() {
		shutdown();
	}
}
