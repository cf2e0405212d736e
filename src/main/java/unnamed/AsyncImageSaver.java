/*
 * Queues image writes on one background worker thread so that save returns without waiting for the
 * write. save chooses a template from the file's format name and submits a SaveTask holding this
 * saver, the file, the image and the template. shutdown stops new submissions and then blocks
 * until the queued tasks finish.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class AsyncImageSaver {
	public final ImageBatchProcessor settings;
	private ExecutorService executor;

	public AsyncImageSaver(ImageBatchProcessor s) {
		settings = s;
		// A single thread runs the submitted saves one at a time, in the order they were
		// submitted.
		this.executor = Executors.newFixedThreadPool(1); 
	}
	
	public void shutdown() {
		executor.shutdown();
		try {
			// If the wait is interrupted, the interrupt flag is set again so that callers further
			// up the stack can still see it.
			executor.awaitTermination(1, TimeUnit.DAYS);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
	}
	
	public void save(final BufferedImage img, final File file) throws IOException {
		final String template;
		
		final String imageFormatName = FileNames.getFormatName(file);
		
		// the template depends on the file's format name
		if (imageFormatName.startsWith(Prefixes.decode(""))) {
			template = TextDecoder.decode("");
		} else {
			template = TextDecoder.decode("");
		}
		
		Runnable task = new SaveTask(this, file, img, template);
		executor.submit(task);
	}
}
