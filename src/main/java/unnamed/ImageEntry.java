/*
 * Holds one BufferedImage fixed at construction; getImage returns that same reference.
 */
package unnamed;

import java.awt.image.BufferedImage;

/** One image of a multi-image file. */
public class ImageEntry {
    private final BufferedImage image;

    public ImageEntry(BufferedImage image) {
        this.image = image;
    }

    public BufferedImage getImage() {
        return image;
    }
}
