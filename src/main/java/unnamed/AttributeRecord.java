/*
 * Holds the header fields and writes a record as header then data, leaving the data's size and
 * bytes to subclasses.
 */
package unnamed;

/**
 * A drawing (Escher) record: 2-byte options (version in the low 4 bits, instance above),
 * 2-byte record id, 4-byte data length, then the data.
 */
public abstract class AttributeRecord {
    private short options;
    private short recordId;

    public short getRecordId() {
        return recordId;
    }

    public void setRecordId(short recordId) {
        this.recordId = recordId;
    }

    public short getOptions() {
        return options;
    }

    public void setOptions(short options) {
        this.options = options;
    }

    /** Returns the length of the data, without the 8-byte header. */
    public abstract int getDataSize();

    /**
     * Must write exactly getDataSize() bytes, since write puts that number in the header before
     * the data.
     */
    protected abstract void writeData(DataWriter out);

    /** Writes the header and the data. */
    public void write(DataWriter out) {
        out.writeShort(options);
        out.writeShort(recordId);
        // The length field counts only the data, so a record with 10 data bytes takes 18 bytes in
        // all.
        out.writeInt(getDataSize());
        writeData(out);
    }
}
