/*
 * readFully fills a buffer completely, looping over partial reads, and turns the end of data or
 * any IOException into UncheckedIOException. readInt builds on it to read four bytes, least
 * significant first.
 */
package unnamed;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Input stream of a document's bytes with little-endian reads; a read past the end fails unchecked. */
public class LittleEndianInputStream extends FilterInputStream {
    public LittleEndianInputStream(InputStream in) {
        super(in);
    }

    /** Reads the content of a compound document's stream. */
    public LittleEndianInputStream(CountedSource stream) {
        super(stream.open());
    }

    /** Reads exactly buf.length bytes. */
    public void readFully(byte[] buf) {
        try {
            for (int n = 0, r; n < buf.length; n += r) {
                // read may return fewer bytes than asked, so n advances by r until the buffer is
                // full; -1 means the data ended first.
                if ((r = in.read(buf, n, buf.length - n)) < 0) {
                    throw new EOFException();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads a 4-byte little-endian int. */
    public int readInt() {
        byte[] b = new byte[4];
        readFully(b);
        // The & 0xFF masks stop sign extension: bytes 01 00 00 00 give 1, and FF FF FF FF give -1.
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }
}
