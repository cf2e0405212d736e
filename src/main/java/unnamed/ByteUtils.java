/*
 * Reads an unsigned 16-bit little-endian value; the bytes 0x34, 0x12 give 0x1234.
 */
package unnamed;

/** Reads numbers stored in byte arrays. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The unsigned little-endian 16-bit value at off. */
    public static int readInt(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8;
    }
}
