/*
 * Wraps one ImageProcessor.process call as a Callable so an executor can run it, with all inputs
 * fixed at construction.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class ImageOpTask implements Callable<BufferedImage> {
    public final ImageSettings settings;
    public final BufferedImageOp[] ops;
    public final int opIndex;
    public final BufferedImage image;
    public ImageOpTask(BufferedImage image, ImageSettings settings, int opIndex, BufferedImageOp[] ops) {
        this.image = image;
        this.settings = settings;
        this.opIndex = opIndex;
        this.ops = ops;
    }
    @Override
    public BufferedImage call() throws Exception {
        // Any exception from process propagates out of call, and a Future's get reports it as an
        // ExecutionException.
        return ImageProcessor.process(this.image, this.settings, this.opIndex, this.ops);
    }
}
