/*
 * Describes an image through public final width, height and bit depth fields; getPrimary returns
 * the instance itself.
 */
package unnamed;

import java.awt.Dimension;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * An instance describes an image: its size, bits per sample and the bounds (page) it is placed in.
 */
public class ImageInfo {
    public final int width;
    public final int height;
    public final int bitsPerSample;
    private final Dimension bounds;

    public ImageInfo(int width, int height, int bitsPerSample, Dimension bounds) {
        this.width = width;
        this.height = height;
        this.bitsPerSample = bitsPerSample;
        this.bounds = bounds;
    }

    /** The image that stands for the whole file; a single image stands for itself. */
    public ImageInfo getPrimary() {
        return this;
    }

    public Dimension getSize() {
        // Builds a new Dimension on each call, so callers may change it freely; getBounds instead
        // returns the stored object.
        return new Dimension(width, height);
    }

    public Dimension getBounds() {
        return bounds;
    }

    public static String decode(Object text) {
        // Only a cast: null comes back as null, and anything that is not a String throws
        // ClassCastException.
        return (String) text;
    }
}
