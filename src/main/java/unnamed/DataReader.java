/*
 * peekTag reads a record's two-byte type code ahead of time, and advance consumes it, reads the
 * size and data, and decrypts the data when a codec is set. The read methods then decode
 * little-endian values from the current record only. A static decode just casts its argument to
 * String.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Reads spreadsheet records from a stream: each record is a little-endian type code,
 * a data size and the data, read here by the ByteStream methods. Also holds hidden text.
 */
public class DataReader implements ByteStream {
    private final InputStream in;
    private final Codec codec;
    /**
     * This is the stream offset of the next byte, counting from the starting position; it is the
     * offset the codec is seeked to.
     */
    private long streamPos;
    /**
     * -2 means the next type code has not been read yet, and -1 means the stream has ended.
     */
    private int nextTag = -2;
    /**
     * Stays -1 until the first advance, which is also what a reader made from a byte array
     * reports.
     */
    private int tag = -1;
    private byte[] data = new byte[0];
    private int pos;

    public DataReader(InputStream in) {
        this(in, null, 0);
    }

    /** Reads the given bytes as the data of one record. */
    public DataReader(byte[] data) {
        // An empty stream makes hasMore false at once, so only the given bytes can be read.
        this(new java.io.ByteArrayInputStream(new byte[0]));
        this.data = data;
    }

    /**
     * Reads an encrypted record stream from the given stream position on: the data of
     * each record is decrypted, except that of the records that the format leaves plain.
     */
    public DataReader(InputStream in, Codec codec, int position) {
        this.in = in;
        this.codec = codec;
        this.streamPos = position;
    }

    public static String decode(Object text) {
        return (String) text;
    }

    private int readRaw() {
        try {
            // Counted even at end of stream, which only happens when reading stops.
            streamPos++;
            return in.read();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Returns the type code of the next record, or -1 at the end of the stream. */
    public int peekTag() {
        // A peeked code is cached, so repeated calls read nothing more until advance resets it to
        // -2.
        if (nextTag == -2) {
            int lo = readRaw();
            int hi = lo < 0 ? -1 : readRaw();
            // Low byte first: bytes 0x34, 0x12 give 0x1234, and a missing byte gives -1.
            nextTag = hi < 0 ? -1 : (hi << 8 | lo);
        }
        return nextTag;
    }

    /** Tells whether another record follows. */
    public boolean hasMore() {
        return peekTag() != -1;
    }

    /** Moves to the next record, reading its header and data. */
    public void advance() {
        if (!hasMore()) {
            throw new IllegalStateException("no more records");
        }
        tag = nextTag;
        nextTag = -2;
        int lo = readRaw();
        // The size is little-endian too. Header bytes pass through readRaw and so move streamPos,
        // while data bytes do not and are added at the end.
        int size = readRaw() << 8 | lo;
        data = new byte[size];
        for (int n = 0; n < size; ) {
            int r;
            try {
                r = in.read(data, n, size - n);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (r < 0) {
                throw new IllegalStateException("record " + tag + " ends early");
            }
            n += r;
        }
        pos = 0;
        // Records with these type codes are never decrypted, whatever the codec.
        if (codec != null && tag != 2057 && tag != 47 && tag != 0xE1 && (tag < 0x194 || tag > 0x196)) {
            // A 0x85 record keeps its first four data bytes plain, or all of them if shorter. With
            // size 10, bytes 4 to 9 are passed to the codec.
            int plain = tag == 0x85 ? Math.min(4, size) : 0;
            // At this point streamPos is the offset of the first data byte, so the codec's
            // position lines up with the first byte it processes.
            codec.seek(streamPos + plain);
            codec.xor(data, plain, size - plain);
        }
        // Without this step the next record's key offset would be off by this record's data size.
        streamPos += size;
    }

    /** Returns the type code of the current record. */
    public short getTag() {
        return (short) tag;
    }

    public int available() {
        return data.length - pos;
    }

    private int next() {
        if (pos >= data.length) {
            throw new IllegalStateException("read past the end of record " + tag);
        }
        return data[pos++] & 0xFF;
    }

    public byte readByte() {
        return (byte) next();
    }

    public int readUnsignedByte() {
        return next();
    }

    public int readUnsignedShort() {
        // Low byte first: bytes 0x01, 0x02 give 0x0201.
        return next() | next() << 8;
    }

    public short readShort() {
        return (short) readUnsignedShort();
    }

    public int readInt() {
        // The high half is shifted 16 bits, so its top bit becomes the sign of the int.
        return readUnsignedShort() | readUnsignedShort() << 16;
    }

    public long readLong() {
        // The low int is masked so that its sign does not spread: bytes FF FF FF FF 00 00 00 00
        // give 4294967295.
        return (readInt() & 0xFFFFFFFFL) | (long) readInt() << 32;
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    public void readFully(byte[] b) {
        readBytes(b, 0, b.length);
    }

    public void readBytes(byte[] b, int off, int len) {
        if (len > available()) {
            throw new IllegalStateException("read past the end of record " + tag);
        }
        System.arraycopy(data, pos, b, off, len);
        pos += len;
    }

    /** Reads the rest of the current record's data. */
    public byte[] readBytes() {
        byte[] b = new byte[available()];
        readFully(b);
        return b;
    }

    /** Reads n characters of one byte each. */
    public String readCompressed(int n) {
        char[] c = new char[n];
        for (int i = 0; i < n; i++) {
            c[i] = (char) readUnsignedByte();
        }
        return new String(c);
    }

    /** Reads n characters of two bytes each. */
    public String readUnicode(int n) {
        char[] c = new char[n];
        for (int i = 0; i < n; i++) {
            c[i] = (char) readUnsignedShort();
        }
        return new String(c);
    }
}
