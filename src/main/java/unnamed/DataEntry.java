/*
 * Splits its size between a 6-byte table entry, written by writeTo, and the data bytes, copied out
 * by readFrom.
 */
package unnamed;

/** A drawing property with complex data: the table entry holds its length, the data follows the table. */
public class DataEntry extends DrawingProperty {
    protected byte[] data;

    public DataEntry(short id, byte[] data) {
        super(id);
        // Null data becomes an empty array, so getSize is then 6 and neither writer touches a null
        // array.
        this.data = data == null ? new byte[0] : data;
    }

    public DataEntry(short number, boolean resource, byte[] data) {
        super(number, true, resource);
        this.data = data == null ? new byte[0] : data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public int getSize() {
        // The 6 bytes are the 2-byte id plus the 4-byte data length that writeTo puts in the
        // table.
        return 6 + data.length;
    }

    @Override
    public int writeTo(byte[] out, int offset) {
        // Only the id and length are written here; the data itself goes out through readFrom.
        ByteReader.putShort(out, offset, getId());
        ByteReader.putInt(out, offset + 2, data.length);
        return 6;
    }

    @Override
    public int readFrom(byte[] out, int offset) {
        // Copies the held data into out at offset and returns the byte count, so callers can
        // advance past the data.
        System.arraycopy(data, 0, out, offset, data.length);
        return data.length;
    }
}
