/*
 * getInstance lazily makes one shared queue, and submit and execute both feed its single thread,
 * so jobs never overlap and run in the order given. Only jobs passed to submit are recorded in
 * current, which cancelCurrent reads from other threads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.SwingWorker;

/** Runs the program's background jobs one after the other on one worker thread. */
public class TaskQueue {
	private static TaskQueue instance;
	/**
	 * A daemon thread lets the program exit while jobs are still queued.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "TaskQueue");
		t.setDaemon(true);
		return t;
	});
	private volatile Future<?> current;

	public static synchronized TaskQueue getInstance() {
		if (instance == null) instance = new TaskQueue();
		return instance;
	}

	/** Queues a job; it runs when the jobs before it are done. */
	public void submit(SwingWorker<?, ?> task) {
		executor.execute(() -> {
			// Volatile so cancelCurrent on another thread sees the job now running; the finally
			// clears it even if run throws.
			current = task;
			try {
				// A job cancelled while it waited in the queue is dropped without running.
				if (!task.isCancelled()) task.run();
			} finally {
				current = null;
			}
		});
	}

	/** Runs a future job on the queue's thread. */
	public void execute(Runnable task) {
		executor.execute(task);
	}

	/** Stops the running job if it may be stopped. */
	public void cancelCurrent() {
		// Copied into a local so the null check and the cancel act on the same job; a
		// BackgroundTask whose cancellable is false is left running.
		Future<?> f = current;
		if (f != null && (!(f instanceof BackgroundTask) || ((BackgroundTask<?, ?>) f).cancellable)) f.cancel(true);
	}
}
