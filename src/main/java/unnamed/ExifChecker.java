/*
 * Tests a byte array for the EXIF identifier prefix, leaving the comparison to
 * ImageCallback.startsWith.
 */
package unnamed;

/** Recognises the EXIF identifier that opens an APP1 segment. */
public class ExifChecker {
    private static final byte[] EXIF = {'E', 'x', 'i', 'f', 0, 0};

    public boolean isExif(byte[] data) {
        return new ImageCallback().startsWith(data, EXIF);
    }
}
