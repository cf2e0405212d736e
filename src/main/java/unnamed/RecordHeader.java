/*
 * Reads and writes the header fields in the same order (type code, flags, then the 8 reserved
 * bytes), keeping the reserved bytes as read so writing reproduces them.
 */
package unnamed;

/** The 12-byte header that starts the newer records: the record's type code, flags and 8 reserved bytes. */
public final class RecordHeader {
    private short value;
    private short flags;
    private final byte[] reserved = new byte[8];

    public RecordHeader() {
    }

    public RecordHeader(DataReader in) {
        value = in.readShort();
        flags = in.readShort();
        in.readFully(reserved);
    }

    /** Sets the record's type code. */
    public void setValue(short value) {
        this.value = value;
    }

    public void write(DataWriter out) {
        out.writeShort(value);
        out.writeShort(flags);
        out.write(reserved);
    }
}
