/*
 * Static helpers that build larger little-endian values from smaller ones (ints from two shorts,
 * longs from two ints), with the write side in the same order, low part first.
 */
package unnamed;

/** Reads and writes little-endian values in byte arrays. */
public final class ByteReader {
    private ByteReader() {
    }

    public static short readShort(byte[] data, int offset) {
        return (short) ((data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8);
    }

    public static int readInt(byte[] data, int offset) {
        // The low half is masked so its sign does not fill the high bits; the bytes FF FF 00 00
        // give 65535, not -1.
        return (readShort(data, offset) & 0xFFFF) | readShort(data, offset + 2) << 16;
    }

    /** Reads a 4-byte little-endian int from the stream. */
    public static int readFromStream(java.io.InputStream in) throws java.io.IOException, EndOfStreamException {
        byte[] b = new byte[4];
        // read may return fewer bytes than asked, so this loops until 4 are in; at end of stream
        // the exception carries how many were read.
        for (int n = 0, r; n < 4; n += r) {
            if ((r = in.read(b, n, 4 - n)) < 0) {
                throw new EndOfStreamException(n);
            }
        }
        return readInt(b, 0);
    }

    /** Reads an 8-byte little-endian long from the stream. */
    public static long readLong(java.io.InputStream in) throws java.io.IOException, EndOfStreamException {
        // The first int read is the low half.
        return (readFromStream(in) & 0xFFFFFFFFL) | (long) readFromStream(in) << 32;
    }

    public static long readLong(byte[] data, int offset) {
        return (readInt(data, offset) & 0xFFFFFFFFL) | (long) readInt(data, offset + 4) << 32;
    }

    public static void writeLong(byte[] data, int offset, long value) {
        putInt(data, offset, (int) value);
        putInt(data, offset + 4, (int) (value >> 32));
    }

    public static void putShort(byte[] data, int offset, short value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
    }

    public static void putInt(byte[] data, int offset, int value) {
        putShort(data, offset, (short) value);
        putShort(data, offset + 2, (short) (value >> 16));
    }
}
