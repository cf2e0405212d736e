/*
 * Compares length bytes of two arrays starting at the given offsets.
 */
package unnamed;

/** Byte array comparisons. */
public class ByteUtil {
    public static boolean regionMatches(byte[] a, int aOffset, byte[] b, int bOffset, int length) {
        // A range that runs past the end of either array gives false, not an exception; length 0
        // gives true.
        if (aOffset + length > a.length || bOffset + length > b.length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }
}
