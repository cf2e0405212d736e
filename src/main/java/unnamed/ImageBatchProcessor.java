package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import solvazo.SolvaZoMain;

import org.apache.log4j.Logger;

public class ImageBatchProcessor {
	Logger logger;

	public static int threadCount = SolvaZoMain.processorCount / 2;
	ProgressTracker progress;

	private void processAll(CopyOnWriteArrayList<ImageFrame> list) {
		ExecutorService es = java.util.concurrent.Executors.newFixedThreadPool(threadCount);

		for (int i = 0; i < list.size(); i++) {
			final int finalI = i;
			Runnable worker = new FrameRenderer(this, list, finalI);
			es.execute(worker);

		}
		awaitCompletion(es);

	}

	public ImageBatchProcessor() {
		progress = new ProgressTracker();
		logger = SolvaZoMain.logger;
	}

	private ImageFrame compositeAndSave(CopyOnWriteArrayList<ImageFrame> list, ImageFrame prev, File dir, int opacity) {
		ExecutorService es = Executors.newCachedThreadPool();
		CompletionLatch latch = new CompletionLatch(this);

		for (int i = 0; i < list.size(); i++) {
			ImageFrame current = list.get(i);

			if (prev != null) {
				Graphics2D g2d = current.getImage().createGraphics();
				if (opacity < 1) {
					opacity = 1;
				}
				if (opacity > 95) {
					opacity = 95;
				}
				AlphaComposite ac2 = AlphaComposite.SrcOver.derive(opacity / 100F);
				g2d.setComposite(ac2);
				g2d.drawImage(prev.getImage(), 0, 0, null);
			}
			if (prev != null) {
				prev.getImage().getGraphics().dispose();
			}
			prev = current;
			final ImageFrame finalCurrent = current;
			Runnable worker = new FileCopyTask(this, finalCurrent, latch, dir);
			es.execute(worker);

		}
		awaitCompletion(es);
		latch.complete();
		return prev;
	}

	private void awaitCompletion(ExecutorService es) {
		es.shutdown();
		try {
			es.awaitTermination(1, TimeUnit.MINUTES);
		} catch (InterruptedException ex) {
			es.shutdownNow();
		}
		while (!es.isTerminated()) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException ex) {
				es.shutdownNow();
			}
		}
	}
}
