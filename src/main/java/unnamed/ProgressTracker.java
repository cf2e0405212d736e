/*
 * start sets the total and sets the count back to zero. Each step adds one atomically and shows
 * the file name with n of total, except the step that reaches total, which clears the status line
 * with empty text and zeros; with a total of 3 the line shows 1/3, then 2/3, then nothing.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import solvazo.MainFrame;

/** Counts the frames an ImageBatchProcessor run has written and shows the count in the status line. */
public class ProgressTracker {
	private final AtomicInteger done = new AtomicInteger();
	private volatile int total;

	void start(int total) {
		this.total = total;
		done.set(0);
	}

	void step(File written) {
		int n = done.incrementAndGet();
		MainFrame.setProgress("Composite", n < total ? written.getName() : "", n < total ? n : 0, n < total ? total : 0);
	}
}
