/*
 * Blends a sequence of frame images and writes the results to a directory. The frames are handled
 * in batches of threadCount * 4. Each batch is loaded into Photo objects and rendered in parallel
 * on a fixed pool. Each frame then has the frame before it drawn over it, in list order, and the
 * frames are saved in parallel by FileCopyTask workers. The last frame of each batch is carried
 * into the next batch as its starting previous frame. An interrupt stops the work between batches.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import solvazo.SolvaZoMain;
import solvazo.photo.Photo;

import org.apache.log4j.Logger;

public class ImageBatchProcessor {
	Logger logger;

	/**
	 * On 8 processors this gives 4 threads and batches of 16 frames. On 1 processor it gives 1
	 * thread.
	 */
	public static int threadCount = Math.max(1, SolvaZoMain.processorCount / 2);
	ProgressTracker progress;
	/** While true, composite waits before its next batch. */
	public volatile boolean paused;

	private void processAll(CopyOnWriteArrayList<Photo> list) {
		ExecutorService es = java.util.concurrent.Executors.newFixedThreadPool(threadCount);

		for (int i = 0; i < list.size(); i++) {
			final int finalI = i;
			// Each renderer gets the shared list and its own index, so workers touch separate
			// elements.
			Runnable worker = new FrameRenderer(this, list, finalI);
			es.execute(worker);

		}
		awaitCompletion(es);

	}

	public ImageBatchProcessor() {
		progress = new ProgressTracker();
		logger = SolvaZoMain.logger;
	}

	/**
	 * Writes the frames (image files) into dir, each with the frame written before it drawn over it at
	 * opacity percent (1..95); the frames are read in parallel, in batches of a few per thread.
	 */
	public void composite(java.util.List<File> frames, File dir, int opacity) {
		progress.start(frames.size());
		Photo prev = null;
		// The interrupt check here also picks up the flag that awaitCompletion restores.
		for (int i = 0; i < frames.size() && !Thread.currentThread().isInterrupted(); i += threadCount * 4) {
			while (paused && !Thread.currentThread().isInterrupted()) java.util.concurrent.locks.LockSupport.parkNanos(100000000L);
			if (Thread.currentThread().isInterrupted()) break;
			CopyOnWriteArrayList<Photo> list = new CopyOnWriteArrayList<>();
			for (File f : frames.subList(i, Math.min(frames.size(), i + threadCount * 4))) list.add(new Photo(f));
			processAll(list);
			// The returned photo is already blended with its own predecessor, so the blend carries
			// on from frame to frame across batches.
			prev = compositeAndSave(list, prev, dir, opacity);
		}
	}

	private Photo compositeAndSave(CopyOnWriteArrayList<Photo> list, Photo prev, File dir, int opacity) {
		ExecutorService es = Executors.newCachedThreadPool();
		CompletionLatch latch = new CompletionLatch(this);

		for (int i = 0; i < list.size(); i++) {
			Photo current = list.get(i);

			// The very first frame has no predecessor and is saved without blending.
			if (prev != null) {
				Graphics2D g2d = current.getImage().createGraphics();
				if (opacity < 1) {
					opacity = 1;
				}
				if (opacity > 95) {
					opacity = 95;
				}
				// Opacity is clamped to 1..95 percent. For example, 50 becomes alpha 0.5, and 120
				// becomes 0.95.
				AlphaComposite ac2 = AlphaComposite.SrcOver.derive(opacity / 100F);
				g2d.setComposite(ac2);
				g2d.drawImage(prev.getImage(), 0, 0, null);
			}
			if (prev != null) {
				prev.getImage().getGraphics().dispose();
			}
			// Blending has to be sequential, because each frame is drawn over the next one only
			// after it has been blended itself.
			prev = current;
			final Photo finalCurrent = current;
			Runnable worker = new FileCopyTask(this, finalCurrent, latch, dir);
			es.execute(worker);

		}
		awaitCompletion(es);
		// The latch is completed only after every save task has finished.
		latch.complete();
		return prev;
	}

	private void awaitCompletion(ExecutorService es) {
		boolean interrupted = false;
		es.shutdown();
		try {
			// After one minute the method keeps polling every 500 ms until the pool ends, so it
			// can block for longer. An interrupt switches it to shutdownNow.
			es.awaitTermination(1, TimeUnit.MINUTES);
		} catch (InterruptedException ex) {
			es.shutdownNow();
			interrupted = true;
		}
		while (!es.isTerminated()) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException ex) {
				es.shutdownNow();
				interrupted = true;
			}
		}
		// keeps the stop request for the loop in composite
		if (interrupted) Thread.currentThread().interrupt();
	}
}
