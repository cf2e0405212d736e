/*
 * Keeps the object type, the object id, a 16-bit option word and all bytes that follow them, and
 * writes them back in that order. The option setters change options through BitCodec instances
 * built from single-bit masks. A new record starts with 12 zero reserved bytes, so getSize is 18.
 * A record read from data keeps the tail it was given, so its size follows the input length.
 */
package unnamed;

/** Common sub-record (type 0x15) of an object record: object type, object id and option bits. */
public final class ObjectInfoRecord extends RecordBase {
    public static final short TYPE_CODE = 0x15;
    private static final BitCodec LOCKED = BitCodecFactory.getInstance(0x0001);
    private static final BitCodec PRINTABLE = BitCodecFactory.getInstance(0x0010);
    private static final BitCodec AUTO_FILL = BitCodecFactory.getInstance(0x2000);
    private static final BitCodec AUTO_LINE = BitCodecFactory.getInstance(0x4000);
    private short objectType;
    private int objectId;
    private short options;
    private final byte[] reserved;

    public ObjectInfoRecord() {
        reserved = new byte[12];
    }

    ObjectInfoRecord(byte[] data) {
        objectType = ByteReader.readShort(data, 0);
        // Masking keeps the id in 0..65535 even when the short reads as negative.
        objectId = ByteReader.readShort(data, 2) & 0xFFFF;
        options = ByteReader.readShort(data, 4);
        // Every byte after the first 6 is kept as it is; data must hold at least 6 bytes.
        reserved = java.util.Arrays.copyOfRange(data, 6, data.length);
    }

    public void setObjectType(short objectType) {
        this.objectType = objectType;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setLocked(boolean flag) {
        options = LOCKED.setBoolean(options, flag);
    }

    public void setPrintable(boolean flag) {
        options = PRINTABLE.setBoolean(options, flag);
    }

    public void setAutoFill(boolean flag) {
        options = AUTO_FILL.setBoolean(options, flag);
    }

    public void setAutoLine(boolean flag) {
        options = AUTO_LINE.setBoolean(options, flag);
    }

    /** Sets the second reserved 4-byte value. */
    public void setReserved(int value) {
        // Writes at byte offset 4 of the reserved tail, so the array needs at least 8 bytes; the
        // default 12-byte array has room.
        ByteReader.putInt(reserved, 4, value);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        return 6 + reserved.length;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(objectType);
        out.writeShort(objectId);
        out.writeShort(options);
        out.write(reserved);
    }
}
