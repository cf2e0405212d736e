/*
 * Every multi-byte value is split into bytes, lowest first. A writer that made its own array grows
 * it on demand; one given an array writes into it as is, and toByteArray returns everything from
 * index 0 to the current position.
 */
package unnamed;

import java.util.Arrays;

/** Writes little-endian values into a byte array; the array grows when the writer made it. */
public class DataWriter {
    private byte[] buf;
    private int pos;
    private final boolean growable;

    public DataWriter() {
        this.buf = new byte[64];
        this.growable = true;
    }

    /** Writes into the given array from the given offset on. */
    public DataWriter(byte[] buf, int offset) {
        this.buf = buf;
        this.pos = offset;
        this.growable = false;
    }

    private void ensure(int n) {
        // The array grows to at least double its size: 64 bytes with pos 60 and 10 more bytes to
        // write becomes 128.
        if (growable && pos + n > buf.length) {
            buf = Arrays.copyOf(buf, Math.max(buf.length * 2, pos + n));
        }
    }

    public void writeByte(int v) {
        ensure(1);
        buf[pos++] = (byte) v;
    }

    public void writeShort(int v) {
        writeByte(v);
        writeByte(v >> 8);
    }

    public void writeInt(int v) {
        writeShort(v);
        writeShort(v >> 16);
    }

    public void writeUnsignedInt(long v) {
        // Only the low 32 bits are written, as a signed int with the same bits.
        writeInt((int) v);
    }

    public void writeLong(long v) {
        writeInt((int) v);
        writeInt((int) (v >> 32));
    }

    public void writeDouble(double v) {
        writeLong(Double.doubleToLongBits(v));
    }

    public void write(byte[] b) {
        write(b, 0, b.length);
    }

    public void write(byte[] b, int off, int len) {
        ensure(len);
        System.arraycopy(b, off, buf, pos, len);
        pos += len;
    }

    /** Returns the position of the next byte to write. */
    public int position() {
        return pos;
    }

    /** Returns the bytes written so far (for a writer that made its own array). */
    public byte[] toByteArray() {
        // For a writer given an array and an offset, the copy also includes the bytes before that
        // offset.
        return Arrays.copyOf(buf, pos);
    }
}
