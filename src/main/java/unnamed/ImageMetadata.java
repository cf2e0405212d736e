/*
 * ImageNode keeps two of these, for its primary and its linked directory, and casts them to
 * narrower types.
 */
package unnamed;

/** The tags of an image file directory that processing steps read. */
public interface ImageMetadata {
    boolean hasOrientation();

    Orientation getOrientation();

    boolean hasBitsPerSample();

    int[] getBitsPerSample();

    boolean hasBlackLevels();

    int[] getBlackLevels();
}
