/*
 * The type code and data come either from a reader's tag and its remaining bytes or straight from
 * the caller. add grows the data, and getSize and writeTo use its current length, so appended
 * bytes are written too.
 */
package unnamed;

/** A record kept as it was read: its type code and its data bytes. */
public class Literal extends RecordBase {
    private final short typeCode;
    private byte[] data;

    public Literal(DataReader in) {
        this.typeCode = in.getTag();
        this.data = in.readBytes();
    }

    public Literal(short typeCode, byte[] data) {
        this.typeCode = typeCode;
        this.data = data;
    }

    /** Returns the data bytes. */
    public byte[] getValue() {
        // Returns the stored array itself, so changes a caller makes to it reach writeTo.
        return data;
    }

    /** Appends bytes to the data (those of a continue record). */
    public void add(byte[] more) {
        // copyOf sizes the new array and keeps the old bytes, and the next line fills the tail, so
        // 3 bytes plus 2 give 5.
        byte[] joined = java.util.Arrays.copyOf(data, data.length + more.length);
        System.arraycopy(more, 0, joined, data.length, more.length);
        data = joined;
    }

    @Override
    public short getTypeCode() {
        return typeCode;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.write(data);
    }

    @Override
    public Object clone() {
        return copy();
    }
}
