/*
 * Holds only the alpha setting, fixed at construction and read through the static isIgnoreAlpha
 * accessor.
 */
package unnamed;

/** Reduces the colours of an image by median cut over colour boxes; it may leave alpha out of the boxes. */
public class MedianCutQuantizer {
    private final boolean ignoreAlpha;

    public MedianCutQuantizer(boolean ignoreAlpha) {
        this.ignoreAlpha = ignoreAlpha;
    }

    public static boolean isIgnoreAlpha(MedianCutQuantizer quantizer) {
        return quantizer.ignoreAlpha;
    }
}
