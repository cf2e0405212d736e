/*
 * Static helpers that all go through filter, which feeds each op's output into the next op over a
 * half-open index range. It passes a null destination, so each op creates its own result.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/** Processes an image with its metadata; its static methods run filters over an image or a tile of it. */
public interface ImageProcessor {
    /** Runs the ops, one after another, over a tile. */
    static BufferedImage apply(BufferedImage source, FormatDescriptor format, int minTileX, int minTileY, BufferedImageOp[] ops) {
        return filter(source, ops, 0, ops.length);
    }

    /** Runs the ops over the image and keeps its top left width by height. */
    static BufferedImage process(BufferedImage image, ImageSettings settings, int width, int height, BufferedImageOp[] ops) {
        BufferedImage result = filter(image, ops, 0, ops.length);
        // Crops after filtering; min keeps the crop inside a result smaller than asked, so a
        // 300x200 result asked for 400x400 stays 300x200. getSubimage shares the result's pixel
        // data.
        return result.getSubimage(0, 0, Math.min(width, result.getWidth()), Math.min(height, result.getHeight()));
    }

    /** Runs the ops from the index on. */
    static BufferedImage process(BufferedImage image, ImageSettings settings, FormatDescriptor format, int index, BufferedImageOp[] ops) {
        return filter(image, ops, index, ops.length);
    }

    static BufferedImage process(BufferedImage image, ImageOptions options, BufferedImageOp[] ops) {
        return filter(image, ops, 0, ops.length);
    }

    /** Runs the one op at the index. */
    static BufferedImage process(BufferedImage image, ImageSettings settings, int opIndex, BufferedImageOp[] ops) {
        // An index outside the array throws ArrayIndexOutOfBoundsException from filter.
        return filter(image, ops, opIndex, opIndex + 1);
    }

    private static BufferedImage filter(BufferedImage image, BufferedImageOp[] ops, int from, int to) {
        // When from is at or past to, no op runs and the input image itself comes back.
        for (int i = from; i < to; i++) {
            image = ops[i].filter(image, null);
        }
        return image;
    }
}
