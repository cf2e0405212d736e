/*
 * Represents a type 2151 record made of a header, a 16-bit flags value, an order byte, a 32-bit
 * timestamp and a trailing payload. The reading constructor and writeTo handle these fields in the
 * same order, so either one changes only together with the other.
 */
package unnamed;

public final class Record extends RecordBase {

    public static final int KIND_A = 5;

    public static final int KIND_B = 2;

    public static final int KIND_C = 3;

    private int flags;

    public static final int KIND_D = 4;

    private long timestamp;

    private byte order;

    public static final short TYPE_CODE = 2151;

    private RecordHeader header;

    private byte[] payload;

    @Override
    public void writeTo(DataWriter writer) {
        header.write(writer);
        writer.writeShort(flags);
        writer.writeByte(order);
        // The cast keeps only the low 32 bits of the timestamp.
        writer.writeUnsignedInt((int) timestamp);
        writer.write(payload);
    }

    @Override
    public int getSize() {
        // The size grows one for one with the payload; everything ahead of it counts as 19 bytes.
        return 19 + payload.length;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    public Record() {
        header = new RecordHeader();
        header.setValue(TYPE_CODE);
    }

    @Override
    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append(TextDecoder.describe(""));
        builder.append(ByteStream2.decodeText(""));
        return builder.toString();
    }

    public Record(DataReader reader) {
        header = new RecordHeader(reader);
        flags = reader.readShort();
        order = reader.readByte();
        timestamp = reader.readInt();
        payload = reader.readBytes();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
}
