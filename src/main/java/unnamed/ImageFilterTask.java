/*
 * Holds an image, a format descriptor, a starting tile position and an array of image operations
 * so that ImageProcessor.apply can run as a Callable. call passes the fields on unchanged and
 * returns apply's result. The ops array is stored by reference, not copied.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageFilterTask implements Callable<BufferedImage> {

	public final BufferedImage source;
	public final FormatDescriptor readContext;
	public final int minTileX;
	public final int minTileY;
	public final BufferedImageOp[] ops;

	@Override
	public BufferedImage call() throws Exception {
		return ImageProcessor.apply(source, readContext, minTileX, minTileY, ops);
	}

	public ImageFilterTask(BufferedImage source, FormatDescriptor readContext, int minTileX, int minTileY, BufferedImageOp[] ops) {
		this.source = source;
		this.readContext = readContext;
		this.minTileX = minTileX;
		this.minTileY = minTileY;
		this.ops = ops;
	}
}
