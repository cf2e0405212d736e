/*
 * Forwards byte reads, seeks, the position and the length to a wrapped ImageInputStream. The only
 * state handled here is the bit offset kept by ImageInputStreamImpl.
 */
package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageInputStreamImpl;

/** An {@link ImageInputStream} that hands reads and seeks on to another stream. */
public class DelegatingImageInputStream extends ImageInputStreamImpl {
    protected final ImageInputStream delegate;

    public DelegatingImageInputStream(ImageInputStream pDelegate) {
        delegate = pDelegate;
    }

    @Override
    public int read() throws IOException {
        // Byte reads restart at a byte boundary, so the bit offset used by the inherited
        // bit-reading methods is cleared first.
        bitOffset = 0;
        return delegate.read();
    }

    @Override
    public int read(byte[] pBuffer, int pOffset, int pLength) throws IOException {
        bitOffset = 0;
        return delegate.read(pBuffer, pOffset, pLength);
    }

    @Override
    public long getStreamPosition() throws IOException {
        return delegate.getStreamPosition();
    }

    @Override
    public void seek(long pPos) throws IOException {
        // The same reset on seek, so a bit read after it starts at the first bit of the new byte.
        bitOffset = 0;
        delegate.seek(pPos);
    }

    @Override
    public long length() {
        // An IOException maps to -1, which is the ImageInputStream value for an unknown length.
        try {
            return delegate.length();
        } catch (IOException e) {
            return -1L;
        }
    }
}
