/*
 * Wraps one call of ImageProcessor.process as a Callable so it can be submitted to an executor.
 * The constructor stores the image, settings, format, filter index and filter array in public
 * final fields. call passes them to process unchanged. Any exception from process leaves call as
 * it is, and an executor then reports it through its Future.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class RemainingFiltersTask implements Callable<BufferedImage> {
    public final int index;
    public final BufferedImageOp[] ops;
    public final ImageSettings settings;
    public final FormatDescriptor format;
    public final BufferedImage image;

    /**
     * Computes a result, or throws an exception if unable to do so.
     *
     * @return computed result
     * @throws Exception if unable to compute a result
     */
    @Override
    public BufferedImage call() throws Exception {
        return ImageProcessor.process(image, settings, format, index, ops);
    }

    public RemainingFiltersTask(BufferedImage image, ImageSettings settings, FormatDescriptor format, int index, BufferedImageOp[] ops) {
        this.image = image;
        this.settings = settings;
        this.format = format;
        this.index = index;
        this.ops = ops;
    }
}
