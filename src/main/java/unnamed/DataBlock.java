/*
 * Fixed-layout record identified by TYPE_CODE. It holds a type byte, a subtype byte, a 16-bit
 * flags word, a 16-bit length value and a length-prefixed segment of encoded instructions. The
 * reader constructor and writeTo use the same field order, so a block that is read and written
 * back keeps its layout. Bit 0 of flags is exposed as the enabled state. The no-argument
 * constructor leaves segment null, so setEntries must run before getSize, writeTo, clone,
 * getEntries or toString.
 */
package unnamed;

import com.twelvemonkeys.util.Time;

public final class DataBlock extends RecordBase {
    public static final short TYPE_CODE = 0x1051;

    public static final byte FLAG_0 = 0x00;
    public static final byte FLAG_1 = 0x01;
    public static final byte FLAG_2 = 0x02;

    public static final byte BYTE_0 = 0x00;
    public static final byte BYTE_1 = 0x01;
    public static final byte BYTE_2 = 0x02;
    public static final byte BYTE_3 = 0x03;
    public static final byte BYTE_4 = 0x04;

    private ByteSegment segment;
    private byte type;
    private short length;
    private byte subtype;
    private short flags;

    /**
     * Selects the lowest bit of flags for setEnabled and isEnabled.
     */
    private static final BitCodec enabledBit = BitCodecFactory.getInstance(1 << 0);

    public DataBlock(final DataReader pData) {
        // Read type
        type = pData.readByte();
        subtype = pData.readByte();
        flags = pData.readShort();
        length = pData.readShort();

        // The segment's byte count is read as an unsigned short, so it can range from 0 to 65535,
        // and it is separate from the signed length field read above.
        int len = pData.readUnsignedShort();
        segment = ByteSegment.readSized(len, pData);
    }

    public DataBlock() {
    }

    @Override
    public Object clone() {
        DataBlock other = new DataBlock();
        other.type = type;
        other.subtype = subtype;
        other.flags = flags;
        other.length = length;
        other.segment = segment.self();
        return other;
    }

    @Override
    public int getSize() {
        // 6 covers the header written first: two single bytes plus two shorts. The segment reports
        // its own serialized size on top of that.
        return 6 + segment.getSerializedSize();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    public byte getType() {
        return type;
    }

    public byte getSubtype() {
        return subtype;
    }

    public short getFlags() {
        return flags;
    }

    public short getLength() {
        return length;
    }

    public void setType(byte pType) {
        type = pType;
    }

    public void setSubtype(byte pSubType) {
        subtype = pSubType;
    }

    public void setFlags(short pFlags) {
        flags = pFlags;
    }

    public void setEnabled(boolean pEnable) {
        flags = enabledBit.setBoolean(flags, pEnable);
    }

    public boolean isEnabled() {
        return enabledBit.isSet(flags);
    }

    public void setLength(short pLength) {
        // The length field is stored exactly as given and is not recomputed when the entries
        // change.
        length = pLength;
    }

    public Instruction[] getEntries() {
        return segment.readSegments();
    }

    public void setEntries(Instruction[] pEntries) {
        segment = ByteSegment.fromSegments(pEntries);
    }

    @Override
    public void writeTo(DataWriter pWriter) {
        pWriter.writeByte(type);
        pWriter.writeByte(subtype);
        pWriter.writeShort(flags);
        pWriter.writeShort(length);

        // Then write the data
        segment.writeWithLength(pWriter);
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(Value.decode(""));
        buffer.append(Time.b((Object) ""));
        buffer.append(Timings.format(getType())).append('\n');
        buffer.append(Value.decode("")).append(Timings.format(getSubtype())).append('\n');
        buffer.append(Time.b((Object) "")).append(Timings.format(getFlags())).append('\n');
        buffer.append(Value.decode("")).append(isEnabled()).append('\n');
        buffer.append(Time.b((Object) "")).append(Timings.format(getLength())).append('\n');
        buffer.append(Value.decode("")).append('\n');

        // Each instruction goes on its own line, its text followed by its kind character.
        Instruction[] instructions = segment.readSegments();
        for (int i = 0; i < instructions.length; i++) {
            Instruction instruction = instructions[i];
            buffer.append(instruction.toString()).append(instruction.getKindChar()).append('\n');
        }

        buffer.append(Time.b((Object) ""));

        return buffer.toString();
    }

}
