/*
 * Fixed 14-byte header record holding offset, length, code, flags and a checksum. The reading
 * constructor takes them from a DataReader as int, int, short, short, short, and writeTo emits the
 * same order, which matches getSize's 4 + 4 + 2 + 2 + 2 bytes. writeTo puts 0 where the stored
 * checksum would go. getTypeCode reports the constant RECORD_SIZE, 512.
 */
package unnamed;

public final class HeaderRecord extends RecordBase {
    /**
     * Used as this record's type code by getTypeCode, not as its byte size, which getSize gives as
     * 14.
     */
    public static final short RECORD_SIZE = ( short ) 512;
    private int length;
    private int offset;
    private short code;
    private short flags;
    private short checksum;

    @Override
    public int getSize() {
        // Sum of the field widths written by writeTo: two ints and three shorts.
        return 14;
    }

    @Override
    public short getTypeCode() {
        return RECORD_SIZE;
    }

    public short getFlags() {
        return flags;
    }

    /**
     * To create a header Record from a DataReader
     */
    public HeaderRecord(DataReader reader) {
        // The read order here must match writeTo, with offset first and then length, or round
        // trips swap fields.
        offset = reader.readInt();
        length = reader.readInt();
        code = reader.readShort();
        flags = reader.readShort();
        checksum = reader.readShort();
    }

    /**
     * To create a header Record
     */
    public HeaderRecord() {
    }

    /**
     * Set the offset
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Set the flags
     */
    public void setFlags(short flags) {
        this.flags = flags;
    }

    /**
     * Clones
     */
    @Override
    public Object clone() {
        // Built through the no-arg constructor rather than super.clone, so every field is copied
        // by hand and any new field must be added here too.
        HeaderRecord rec = new HeaderRecord();
        rec.offset = offset;
        rec.length = length;
        rec.code = code;
        rec.flags = flags;
        rec.checksum = checksum;
        return rec;
    }

    /**
     * Writes this header to the given writer.
     */
    @Override
    public void writeTo(DataWriter writer) {
        writer.writeInt(getOffset());
        writer.writeInt(getLength());
        writer.writeShort(getCode());
        writer.writeShort(getFlags());
        // The checksum slot is always written as 0, so a write and read back yields checksum 0
        // whatever this instance held.
        writer.writeShort(0);
    }

    /**
     * Set the code
     */
    public void setCode(short code) {
        this.code = code;
    }

    /**
     * Get the length
     */
    public int getLength() {
        return length;
    }

    /**
     * Get the code
     */
    public short getCode() {
        return code;
    }

    /**
     * Set the length
     */
    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Get the offset
     */
    public int getOffset() {
        return offset;
    }


    /**
     * For debugging, will return the state of this entry as a string
     */
    @Override
    public String toString() {
        // Each value is printed in hex, so an offset of 512 appears as 200.
        StringBuffer buf = new StringBuffer();
        buf.append(ReflectionBridge.decodeString(""));
        buf.append(ErrorMessages.decode("")).append(Integer.toHexString(getOffset())).append("\n");
        buf.append(ReflectionBridge.decodeString("")).append(Integer.toHexString(getLength())).append("\n");

        buf.append(ErrorMessages.decode("")).append(Integer.toHexString(getCode())).append("\n");
        buf.append(ReflectionBridge.decodeString("")).append(Integer.toHexString(getFlags())).append("\n");
        buf.append(ErrorMessages.decode("")).append(Integer.toHexString(checksum)).append("\n");
        buf.append(ReflectionBridge.decodeString(""));
        return buf.toString();
    }
}
