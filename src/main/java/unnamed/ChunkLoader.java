/*
 * Keeps one byte array for its whole lifetime; each fill overwrites it and wraps the bytes read,
 * so a buffer from an earlier fill sees the new data.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.stream.ImageInputStream;

/** Reads a chunk of a stream into a reusable buffer of a fixed capacity. */
public class ChunkLoader {
    private final byte[] data;
    private ByteBuffer buffer;

    public ChunkLoader(int pSize) {
        data = new byte[pSize];
    }

    /** Reads up to the capacity (at least pMinSize bytes unless the stream ends) from the stream's position. */
    public void fill(ImageInputStream pStream, int pMinSize) throws IOException {
        if (pMinSize > data.length) {
            throw new IllegalArgumentException(String.valueOf(pMinSize));
        }
        int n = 0;
        // A stream read may return fewer bytes than asked, so this loops until the array is full
        // or read returns -1.
        while (n < data.length) {
            int r = pStream.read(data, n, data.length - n);
            if (r < 0) {
                break;
            }
            n += r;
        }
        buffer = ByteBuffer.wrap(data, 0, n);
    }

    public ByteBuffer getBuffer() {
        // Null before the first fill.
        return buffer;
    }
}
