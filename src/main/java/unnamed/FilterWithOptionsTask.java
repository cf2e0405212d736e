/*
 * Callable that runs ImageProcessor.process on an image with its ImageOptions and operation chain.
 * It can be submitted to an executor, with its result, or any exception the processing throws,
 * fetched from the Future.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class FilterWithOptionsTask implements Callable<BufferedImage> {
   public final BufferedImage image;
   public final ImageOptions options;
   public final BufferedImageOp[] ops;

   public FilterWithOptionsTask(BufferedImage image, ImageOptions options, BufferedImageOp[] ops) {
      this.image = image;
      this.options = options;
      this.ops = ops;
   }

   @Override
   public BufferedImage call() throws Exception {
      return ImageProcessor.process(this.image, this.options, this.ops);
   }
}
