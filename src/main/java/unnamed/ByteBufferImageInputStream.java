/*
 * Wraps an image input stream so that reads, seeks, skips and position queries can be served from
 * an in-memory ByteBuffer instead of the delegate. While chunk is non-null every override works on
 * the buffer and reports positions as chunkStart plus the buffer position. When chunk is null each
 * call goes straight to stream. A buffer comes from allocateChunk followed by loadChunk, or from
 * useBuffer, and resetStream moves the delegate to the logical position before dropping the
 * buffer.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.stream.ImageInputStream;

/**
 * An {@link ImageInputStream} that can read from a preloaded {@link ByteBuffer} instead of the underlying stream.
 */
public class ByteBufferImageInputStream extends DelegatingImageInputStream {
    private ImageInputStream source;
    private ImageInputStream stream;
    private ChunkLoader chunks;
    private ByteBuffer chunk;
    private long chunkStart;

    public ByteBufferImageInputStream(ImageInputStream pDelegate) {
        super(pDelegate);
        source = pDelegate;
        stream = pDelegate;
    }

    public void allocateChunk(int pSize) {
        chunks = new ChunkLoader(pSize);
    }

    public void loadChunk(int pMinSize) throws IOException {
        // loadChunk needs a prior allocateChunk; without one it throws before touching the stream.
        if (chunks == null) {
            throw new IllegalArgumentException(Interpolations.decode(""));
        }

        // The start is captured before fill reads, so buffer offset 0 maps to the position the
        // stream had when loading began.
        chunkStart = stream.getStreamPosition();
        chunks.fill(source, pMinSize);
        chunk = chunks.getBuffer();
    }

    public void useBuffer(long pStart, ByteBuffer pBuffer) {
        chunkStart = pStart;
        chunk = pBuffer;
    }

    public void resetStream() throws IOException {
        // Set correct position on source stream
        source.seek(getStreamPosition());
        // The source is seeked while chunk is still set, so getStreamPosition returns the
        // buffer-based position; clearing chunk first would return the source's own stale
        // position.
        chunk = null;
        stream = source;
    }

    @Override
    public long getStreamPosition() throws IOException {
        if (chunk != null) {
            return chunkStart + chunk.position();
        }

        return stream.getStreamPosition();
    }

    @Override
    public void seek(final long pPos) throws IOException {
        if (chunk != null) {
            // The target is made relative to chunkStart and cast to int. ByteBuffer.position
            // throws IllegalArgumentException outside 0 to the limit, e.g. when seeking to
            // chunkStart - 1.
            chunk.position((int) (pPos - chunkStart));
        }
        else {
            stream.seek(pPos);
        }
    }

    @Override
    public int read() throws IOException {
        return chunk != null ? (chunk.hasRemaining() ? chunk.get() & 0xFF : -1) : stream.read();
    }

    @Override
    public int read(byte[] pBuffer, int pOffset, int pLength) throws IOException {
        if (chunk != null) {
            int n = Math.min(pLength, chunk.remaining());
            chunk.get(pBuffer, pOffset, n);
            // Zero bytes copied for a non-zero request means the buffer is exhausted, reported as
            // -1 like end of stream; a zero-length request still returns 0.
            return n == 0 && pLength > 0 ? -1 : n;
        }
        return stream.read(pBuffer, pOffset, pLength);
    }

    @Override
    public long skipBytes(long pLength) throws IOException {
        if (chunk != null) {
            // Inside the buffer the full count is always reported; moving past the limit makes
            // ByteBuffer.position throw rather than return a short count.
            chunk.position(chunk.position() + (int) pLength);
            return pLength;
        }
        else {
            return stream.skipBytes(pLength);
        }
    }

    @Override
    public int skipBytes(int pLength) throws IOException {
        if (chunk != null) {
            chunk.position(chunk.position() + pLength);
            return pLength;
        }
        else {
            return stream.skipBytes(pLength);
        }
    }
}
