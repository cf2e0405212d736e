/*
 * Low-level field reader shared by binary parsers. The byte order is a mutable int set by
 * setFormatCode or setReversed. Each multi-byte read checks it at call time, so it must be set
 * before the fields it affects are read. Every read goes through readBytes, which waits for the
 * full length or throws EOFException with the caller's error text.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Base of the binary parsers: reads fields from a stream in this parser's byte order. */
public class ImageCallback {
    /** Byte order: 77 ('M', big-endian) or 73 ('I', little-endian). */
    private int byteOrder = 77;
    protected boolean debug;

    /**
     * Stored as given; read2Bytes and readFourBytes read any value other than 77 as little-endian.
     */
    public void setFormatCode(int order) {
        byteOrder = order;
    }

    /** Reversed fields are little-endian (73), others big-endian (77). */
    public void setReversed(boolean reversed) {
        byteOrder = reversed ? 73 : 77;
    }

    public int getByteOrder() {
        return byteOrder;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Returns an unsigned value from 0 to 255, or throws EOFException once the stream has ended.
     */
    public int readByte(String name, InputStream in, String error) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException(error);
        }
        return b;
    }

    public int read2Bytes(String name, InputStream in, String error) throws IOException {
        return toInt(name, readBytes(name, 2, in, error), byteOrder);
    }

    public int readFourBytes(String name, InputStream in, String error) throws IOException {
        byte[] b = readBytes(name, 4, in, error);
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // Order 77 takes bytes 0 to 3, any other order 3 to 0: bytes 01 02 03 04 give
            // 0x01020304 for 77 and 0x04030201 for 73.
            value = value << 8 | b[byteOrder == 77 ? i : 3 - i] & 0xff;
        }
        return value;
    }

    /** The first two bytes as an unsigned value in the given byte order. */
    public int toInt(String name, byte[] bytes, int order) {
        int b0 = bytes[0] & 0xff;
        int b1 = bytes[1] & 0xff;
        // Bytes 0x12 0x34 give 0x1234 (4660) for order 77 and 0x3412 for any other; only the first
        // two bytes of the array are used.
        return order == 77 ? b0 << 8 | b1 : b1 << 8 | b0;
    }

    public byte[] readBytes(String name, int length, InputStream in, String error) throws IOException {
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            // InputStream.read may return fewer bytes than asked, so the loop keeps filling the
            // rest of the buffer.
            int n = in.read(bytes, read, length - read);
            if (n < 0) {
                throw new EOFException(error);
            }
            read += n;
        }
        return bytes;
    }

    public byte[] readBytes(InputStream in, int length) throws IOException {
        return readBytes("", length, in, "");
    }

    public byte[] readRemainingBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public void skipBytes(InputStream in, int length, String error) throws IOException {
        readBytes("", length, in, error);
    }

    public void readAndVerify(InputStream in, byte[] expected, String error) throws ImageDecodeException, IOException {
        // A short stream ends in EOFException and a mismatch in ImageDecodeException, both with
        // the same error text.
        if (!compareBytes(readBytes("", expected.length, in, error), expected)) {
            throw new ImageDecodeException(error);
        }
    }

    public boolean startsWith(byte[] bytes, byte[] prefix) {
        // A null or shorter array never matches; an empty prefix matches any non-null array.
        if (bytes == null || bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    public boolean compareBytes(byte[] a, byte[] b) {
        return a.length == b.length && startsWith(a, b);
    }
}
