/*
 * Runnable task that loads one photo, picked by index from a shared frame list; when loading
 * leaves no image, it logs an error naming the file through the processor's logger.
 */
package unnamed;

import java.util.List;

import solvazo.photo.Photo;

/** Reads the image of one frame of an ImageBatchProcessor batch. */
public class FrameRenderer implements Runnable {
	final ImageBatchProcessor context;
	final List<Photo> frames;
	final int index;

	public FrameRenderer(ImageBatchProcessor context, List<Photo> frames, int index) {
		this.context = context;
		this.frames = frames;
		this.index = index;
	}

	@Override
	public void run() {
		Photo p = frames.get(index);
		p.load(null, null, true);
		if (p.getImage() == null) context.logger.error("Cannot read frame " + p.getFile());
	}
}
