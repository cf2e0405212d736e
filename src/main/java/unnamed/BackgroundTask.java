/*
 * Adds a fixed name and a cancellable flag, both set once in the constructor, to a SwingWorker;
 * subclasses still supply doInBackground.
 */
package unnamed;

import javax.swing.SwingWorker;

/** A named background job of the program; TaskQueue runs the jobs one after the other. */
public abstract class BackgroundTask<T, V> extends SwingWorker<T, V> {
	private final String taskName;
	/** Whether TaskQueue.cancelCurrent() may stop this job. */
	protected final boolean cancellable;

	public BackgroundTask(String taskName, boolean cancellable) {
		this.taskName = taskName;
		this.cancellable = cancellable;
	}

	public String getTaskName() { return taskName; }
}
