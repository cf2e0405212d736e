/*
 * Wraps an ImageIO stream for the raw readers and adds a strict bit-reading mode that pulls bytes
 * straight from the delegate and keeps its own bit buffer in bits and bitCount. Any seek,
 * setStrict or finish empties that buffer, so buffered bits never outlive a change of position or
 * mode.
 */
package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * The raw readers' stream over an ImageIO stream. In strict mode bit reads follow JPEG entropy-coded
 * data: a 0x00 stuffed after 0xFF is dropped.
 */
public class StreamImageInput extends DelegatingImageInputStream implements ImageSourceStream {
    private boolean strict;
    private long bufferLimit;
    private long bits;
    private int bitCount;

    public StreamImageInput(ImageInputStream pDelegate) {
        super(pDelegate);
    }

    public void finish() {
        bitCount = 0;
        strict = false;
    }

    /** Sets the read window: seeks to offset unless it is negative, and limits buffering to length bytes. */
    public void setRange(int offset, int length) {
        if (offset >= 0) {
            seekTo(offset);
        }
        bufferLimit = length;
    }

    public void seekTo(long position) {
        try {
            seek(position);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setStrict(boolean strict) {
        this.strict = strict;
        bitCount = 0;
    }

    public long getBufferLimit() {
        return bufferLimit;
    }

    /** Lets the stream drop the next consumed bytes that it keeps for seeking back. */
    public void discard(int consumed) throws IOException {
        // Flushes no further than the current position, so bytes that have not been read yet stay
        // available.
        delegate.flushBefore(Math.min(delegate.getStreamPosition(), delegate.getFlushedPosition() + consumed));
    }

    @Override
    public void seek(long pPos) throws IOException {
        bitCount = 0;
        super.seek(pPos);
    }

    @Override
    public int readBit() throws IOException {
        return (int) readBits(1);
    }

    @Override
    public long readBits(int numBits) throws IOException {
        if (!strict) {
            return super.readBits(numBits);
        }
        // Whole bytes are appended at the low end until enough bits are buffered; older bits above
        // bitCount stay in the long but are masked off.
        while (bitCount < numBits) {
            int b = delegate.read();
            if (b < 0) {
                throw new java.io.EOFException();
            }
            // After 0xFF the next byte is peeked: a 0x00 is consumed, and anything else, including
            // end of stream, is put back by seeking.
            if (b == 0xFF) {
                long pos = delegate.getStreamPosition();
                if (delegate.read() != 0) {
                    delegate.seek(pos);
                }
            }
            bits = bits << 8 | b;
            bitCount += 8;
        }
        bitCount -= numBits;
        // Example: with an empty buffer, readBits(3) loads 0xA5, leaves 5 bits buffered and
        // returns 0xA5 >>> 5 = 5.
        return (bits >>> bitCount) & ((1L << numBits) - 1);
    }
}
