/*
 * Frames a record as a 2-byte type code, a 2-byte data size and the data: byteCount adds the 4
 * header bytes to getSize, transferBytes writes header then data through DataWriter, getBytes
 * fills a fresh array, and copy reads those bytes back reflectively.
 */
package unnamed;

import java.io.ByteArrayInputStream;

/** Base of the records whose binary form is a type code, the data size and the data. */
public abstract class RecordBase extends AbstractRecord {

    /** Returns the size of the data, without the 4-byte header. */
    public abstract int getSize();

    /** Writes the data, without the header. */
    public abstract void writeTo(DataWriter out);

    @Override
    public int byteCount() {
        return 4 + getSize();
    }

    @Override
    public int transferBytes(int pos, byte[] dst) {
        int size = getSize();
        DataWriter out = new DataWriter(dst, pos);
        out.writeShort(getTypeCode());
        // getSize must match what writeTo writes, since the size field and the returned count come
        // from it.
        out.writeShort(size);
        writeTo(out);
        return 4 + size;
    }

    /** Returns the record's binary form: the header and the data. */
    public byte[] getBytes() {
        byte[] bytes = new byte[byteCount()];
        transferBytes(0, bytes);
        return bytes;
    }

    /** Returns a copy made by writing this record and reading it back through its DataReader constructor. */
    protected Object copy() {
        DataReader in = new DataReader(new ByteArrayInputStream(getBytes()));
        in.advance();
        try {
            // Subclasses need a public DataReader constructor; without one copy throws
            // IllegalStateException.
            return getClass().getConstructor(DataReader.class).newInstance(in);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
