/*
 * Decoders call processImageProgress with the share of the image decoded so far.
 */
package unnamed;

/** Told how far the decoding of an image has got. */
public interface ProgressListener {
    void processImageProgress(float percentageDone);
}
