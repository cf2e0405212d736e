/*
 * Reads an image at reduced resolution through the first ImageIO reader that accepts the file, or
 * takes the embedded preview from ExifTextReader when no reader does. loadPreview stores the size
 * it found in imageSize, so getImageSize reports the latest call and is null before any call. load
 * builds on loadPreview and rescales its result to exactly the requested size.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Reads an image subsampled to about the size of a view, or the preview that ExifTool finds in a file no image
 * reader knows (a raw file); getImageSize() is the size of the whole image.
 */
public class PreviewLoader {
	private Dimension imageSize;

	public Dimension getImageSize() { return imageSize; }

	/** The image scaled to width x height for the time-slice dialog, read whole (full=true) or subsampled like loadPreview. */
	public BufferedImage load(File file, int width, int height, boolean full) throws IOException {
		BufferedImage img = loadPreview(file, width, height, full);
		// Rescaling is skipped only when subsampling already produced the exact size.
		return img.getWidth() == width && img.getHeight() == height ? img
				: solvazo.photo.Photo.scale(img, width, height, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
	}

	/** The image read with every n-th pixel, n the largest that keeps it at least width x height (sharp=false). */
	public BufferedImage loadPreview(File file, int width, int height, boolean sharp) throws IOException {
		try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
			// createImageInputStream gives null when no stream provider takes the file, and that
			// case joins the no-reader fallback; try-with-resources does not close a null
			// resource.
			Iterator<ImageReader> it = in == null ? null : ImageIO.getImageReaders(in);
			if (it == null || !it.hasNext()) {
				BufferedImage preview = ExifTextReader.getInstance().readPreview(file);
				if (preview == null) throw new IOException("No image reader for " + file);
				// On this path the size stored is that of the preview itself.
				imageSize = new Dimension(preview.getWidth(), preview.getHeight());
				return preview;
			}
			ImageReader r = it.next();
			try {
				r.setInput(in);
				imageSize = new Dimension(r.getWidth(0), r.getHeight(0));
				ImageReadParam p = r.getDefaultReadParam();
				// Subsampling by n keeps every n-th pixel, so n is the smaller whole ratio and
				// never below 1, and Math.max(1, ...) avoids dividing by zero. Example: 6000x4000
				// read for 800x600 gives ratios 7 and 6, so n is 6 and the result is 1000x667.
				int n = sharp ? 1 : Math.max(1, Math.min(imageSize.width / Math.max(1, width), imageSize.height / Math.max(1, height)));
				p.setSourceSubsampling(n, n, 0, 0);
				return r.read(0, p);
			} finally {
				// dispose runs even when reading fails, and the stream is closed afterwards by the
				// enclosing try.
				r.dispose();
			}
		}
	}
}
