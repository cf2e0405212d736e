/*
 * Callable wrapper that lets an image be processed on an executor thread. call passes the image,
 * its ImageSettings, the target width and height and the filter chain to ImageProcessor.process
 * and returns the result; any exception comes out of Future.get. The fields are public and final,
 * set once by the constructor.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class FilterAndCropTask implements Callable<BufferedImage> {
	public final BufferedImage image;
	public final ImageSettings colorSpace;
	public final int width;
	public final int height;
	public final BufferedImageOp[] filters;
	
	public FilterAndCropTask(BufferedImage image, ImageSettings s, int width, int height, BufferedImageOp[] filters) {
		this.image = image;
		this.colorSpace = s;
		this.width = width;
		this.height = height;
		this.filters = filters;
	}
	
	public BufferedImage call() throws Exception {
		return ImageProcessor.process(image, colorSpace, width, height, filters);
	}
}
