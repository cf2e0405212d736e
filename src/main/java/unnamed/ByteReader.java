package unnamed;

/** Reads and writes little-endian values in byte arrays. */
public final class ByteReader {
    private ByteReader() {
    }

    public static short readShort(byte[] data, int offset) {
        return (short) ((data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8);
    }

    public static int readInt(byte[] data, int offset) {
        return (readShort(data, offset) & 0xFFFF) | readShort(data, offset + 2) << 16;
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
